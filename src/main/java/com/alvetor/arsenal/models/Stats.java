/*
 * Gson fills these fields from the match-stat JSON keys named in SerializedName; the class exposes
 * getters only.
 */
package com.alvetor.arsenal.models;

import com.google.gson.annotations.SerializedName;

/** One match statistic for both teams; the Porcent texts are shown for possession time. */
public class Stats {
    @SerializedName("title_stats") private String titleStats;
    /**
     * When a key is missing, the float values stay 0 and the Porcent strings stay null.
     */
    @SerializedName("home_value") private float homeValue;
    @SerializedName("guest_value") private float guestValue;
    @SerializedName("home_value_porcent") private String homeValuePorcent;
    @SerializedName("guest_value_porcent") private String guestValuePorcent;

    public String getTitleStats() { return titleStats; }
    public float getHomeValue() { return homeValue; }
    public float getGuestValue() { return guestValue; }
    public String getHomeValuePorcent() { return homeValuePorcent; }
    public String getGuestValuePorcent() { return guestValuePorcent; }
}
