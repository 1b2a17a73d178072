package com.alvetor.arsenal.models.profile;

import com.alvetor.androidcore.models.MatchNotification;

import java.util.Objects;

/** A team with the user's notification switches for it; one team per id. */
public class Team {
    private Integer id;
    private MatchNotification notifications;

    public MatchNotification getNotifications() { return notifications; }

    @Override
    public boolean equals(Object o) { return o instanceof Team && Objects.equals(id, ((Team) o).id); }

    @Override
    public int hashCode() { return Objects.hashCode(id); }
}
