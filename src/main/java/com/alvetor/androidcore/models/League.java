/*
 * A league with an id, a name and an icon, read-only after construction. It is Serializable, so it
 * can be put into a Bundle or Intent as an extra.
 */
package com.alvetor.androidcore.models;

import java.io.Serializable;

/** A league the feeds can be narrowed to. */
public class League implements Serializable {
    private int id;
    private String name;
    private String icon;

    public League(int id, String name, String icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    public int getId() { return id; }

    public String getName() { return name; }

    public String getIcon() { return icon; }
}
