/*
 * Gson model of a player. The JSON "number" key is read into the String playerNumber, and goals
 * and yellowcards stay 0 when absent.
 */
package com.alvetor.arsenal.models.lineups;

import com.google.gson.annotations.SerializedName;

public class Player {
    private String name;
    private int goals;
    private int yellowcards;
    @SerializedName("number") private String playerNumber;

    public String getName() { return name; }
    public int getGoals() { return goals; }
    public int getYellowcards() { return yellowcards; }
    public String getPlayerNumber() { return playerNumber; }
}
