package com.alvetor.arsenal.models.summary;

import java.util.List;

/** A match's timeline of events. */
public class Summary {
    private List<Event> events;

    public List<Event> getEvents() { return events; }
}
