package com.alvetor.arsenal.models.mails;

/**
 * A mailbox folder as the mail server lists it. The icon and display name are set on the client.
 */
public class Folder {
    private String name;
    private int order;
    private transient int drawableIconId;
    private transient String displayName;

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public int getDrawableIconId() {
        return drawableIconId;
    }

    public void setDrawableIconId(int drawableIconId) {
        this.drawableIconId = drawableIconId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
