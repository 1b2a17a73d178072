package com.alvetor.arsenal.models.mails;

/**
 * One mail of a folder as the mail server lists it.
 */
public class MailMessage {
    private int uid;
    private String from;
    private String subject;

    public int getUid() {
        return uid;
    }

    public String getFrom() {
        return from;
    }

    public String getSubject() {
        return subject;
    }
}
