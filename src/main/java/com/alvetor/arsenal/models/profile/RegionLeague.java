package com.alvetor.arsenal.models.profile;

import java.util.List;

/** A region's leagues with the user's notification switches, as the app server's profile lists them. */
public class RegionLeague {
    private List<League> leagues;

    public List<League> getLeagues() { return leagues; }
}
