/*
 * Gson model wrapping the home and away missing-player lists under a data object.
 */
package com.alvetor.arsenal.models.betting.bets.widgets;

import com.alvetor.arsenal.models.betting.bets.widgets.injured.InjuredTeam;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The missing-players widget: each side's list. */
public class Injured {
    private Data data;

    public Data getData() { return data; }

    /**
     * Static, so Gson can build it without an outer instance; a missing key leaves its list null.
     */
    public static class Data {
        @SerializedName("home_team") private List<InjuredTeam> homeTeam;
        @SerializedName("away_team") private List<InjuredTeam> awayTeam;

        public List<InjuredTeam> getHomeTeam() { return homeTeam; }
        public List<InjuredTeam> getAwayTeam() { return awayTeam; }
    }
}
