/*
 * Filled by Gson from the server's message JSON. A missing author shows as an empty name in the
 * message list.
 */
package com.alvetor.chat.model.pojo;

/**
 * One chat message.
 */
public class Message {

    private long id;
    private ChatUser author;
    private String text;
    private String image;

    public ChatUser getAuthor() {
        return author;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }
}
