package com.alvetor.arsenal.models;

/** The app server's user status: whether the user has the pro (mail) account. */
public class Status {
    private boolean pro;

    public boolean isPro() { return pro; }
}
