package com.alvetor.arsenal.models.summary;

/** A timeline event; team is "localteam" or "visitorteam", type e.g. goal, HT, FT. */
public class Event {
    private String type;
    private String minute;
    private String team;
    private String player;
    private String assist;

    public String getType() { return type; }
    public String getMinute() { return minute; }
    public String getTeam() { return team; }
    public String getPlayer() { return player; }
    public String getAssist() { return assist; }
}
