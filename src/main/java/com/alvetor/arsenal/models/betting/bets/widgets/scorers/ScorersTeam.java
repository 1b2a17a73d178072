package com.alvetor.arsenal.models.betting.bets.widgets.scorers;

/** A team's scorer and his goals. */
public class ScorersTeam {
    private String name;
    private Integer goals;

    public String getName() { return name; }
    public Integer getGoals() { return goals; }
}
