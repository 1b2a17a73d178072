package com.alvetor.arsenal.models.lineups;

/** Both teams' line-ups of a match. */
public class LineUp {
    private LocalTeam localteam;
    private VisitorTeam visitorteam;

    public LocalTeam getLocalteam() { return localteam; }
    public VisitorTeam getVisitorteam() { return visitorteam; }
}
