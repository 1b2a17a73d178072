/*
 * A mutable holder for the pieces of a push notification. Only the title and description are set
 * at construction; the icon name and type, the tap Intent and the sound stay null until their
 * setters run, so readers must allow for null. The description is final, and every other field can
 * be replaced.
 */
package com.alvetor.arsenal.services;

import android.content.Intent;

/** What one push notification shows: its text, icon, sound and the screen a tap opens. */
public class NotificationModel {
    private String title;
    /**
     * Final, so it has no setter, unlike the title.
     */
    private final String description;
    private String iconName;
    private String iconType;
    private Intent intent;
    private String sound;

    public NotificationModel(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getDescription() { return description; }

    public String getIconName() { return iconName; }

    public void setIconName(String iconName) { this.iconName = iconName; }

    public String getIconType() { return iconType; }

    public void setIconType(String iconType) { this.iconType = iconType; }

    public Intent getIntent() { return intent; }

    public void setIntent(Intent intent) { this.intent = intent; }

    public String getSound() { return sound; }

    public void setSound(String sound) { this.sound = sound; }
}
