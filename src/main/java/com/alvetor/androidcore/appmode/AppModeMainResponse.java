package com.alvetor.androidcore.appmode;

/** The app server's app state: whether the World Cup mode is on, and a league offered besides the main one. */
public class AppModeMainResponse {
    private boolean success;
    private boolean wcMode;
    private AlternateLeague alternateLeague;

    public boolean isSuccess() { return success; }

    public boolean isWcMode() { return wcMode; }

    public AlternateLeague getAlternateLeague() { return alternateLeague; }
}
