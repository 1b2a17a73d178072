package com.alvetor.androidcore.models;

import com.alvetor.androidcore.notificationconfig.BettingNotifyFilter;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** A user's notification switches for one match, as the server sends them and the device stores them. */
@DatabaseTable(tableName = "match_notification")
public class MatchNotification {
    @DatabaseField(id = true, columnName = "matchId")
    private int matchId;
    @DatabaseField
    private boolean kickOff;
    @DatabaseField
    private boolean goal;
    @DatabaseField
    private boolean redCard;
    @DatabaseField
    private boolean halfTime;
    @DatabaseField
    private boolean fullTime;
    @DatabaseField
    private boolean lineups;

    public int getMatchId() { return matchId; }

    /** Whether this kind of notification is on for the match; an unknown kind is off. */
    public boolean isFieldActive(BettingNotifyFilter filter) {
        if (filter == null) return false;
        switch (filter) {
            case KICK_OFF: return kickOff;
            case GOAL: return goal;
            case RED_CARD: return redCard;
            case HALF_TIME: return halfTime;
            case FULL_TIME: return fullTime;
            default: return lineups;
        }
    }
}
