package com.alvetor.androidcore.appmode;

/** A league the app server offers besides the main one; kept as JSON by SharedPrefs. */
public class AlternateLeague {
    private int id;
    private String name;

    public int getId() { return id; }

    public String getName() { return name; }
}
