/*
 * Gson model of one missing player, read-only: a name and a description.
 */
package com.alvetor.arsenal.models.betting.bets.widgets.injured;

/** A missing player and why. */
public class InjuredTeam {
    private String name;
    private String description;

    public String getName() { return name; }
    public String getDescription() { return description; }
}
