package com.alvetor.chat.model.pojo;

import java.io.Serializable;

/**
 * A chat participant. Serializable because the group's participant list travels as an ArrayList
 * extra.
 */
public class ChatUser implements Serializable {

    private long id;
    private String name;
    private String phone;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChatUser && ((ChatUser) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
