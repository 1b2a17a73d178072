package com.alvetor.androidcore.notificationconfig;

/** The kinds of match notification a user can switch on or off, by the icon name a push carries (the names NotificationManager draws). */
public enum BettingNotifyFilter {
    KICK_OFF("kick_of"), GOAL("goals"), RED_CARD("red_cards"), HALF_TIME("half_time"), FULL_TIME("full_time"), LINEUPS("line_up");

    private final String value;

    BettingNotifyFilter(String value) {
        this.value = value;
    }

    /** The kind for a push's icon name, or null when it names none. */
    public static BettingNotifyFilter fromValue(String value) {
        for (BettingNotifyFilter filter : values()) {
            if (filter.value.equals(value)) return filter;
        }
        return null;
    }
}
