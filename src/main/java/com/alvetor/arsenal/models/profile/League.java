package com.alvetor.arsenal.models.profile;

import com.alvetor.androidcore.models.MatchNotification;

import java.util.List;
import java.util.Objects;

/** A league with the user's notification switches for it and its teams; one league per id. */
public class League {
    private Integer id;
    private MatchNotification notifications;
    private List<Team> teams;

    public League(Integer id) { this.id = id; }

    public MatchNotification getNotifications() { return notifications; }

    public List<Team> getTeams() { return teams; }

    @Override
    public boolean equals(Object o) { return o instanceof League && Objects.equals(id, ((League) o).id); }

    @Override
    public int hashCode() { return Objects.hashCode(id); }
}
