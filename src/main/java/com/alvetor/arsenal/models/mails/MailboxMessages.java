package com.alvetor.arsenal.models.mails;

import java.util.List;

/**
 * The mail server's answer to a folder's message list request.
 */
public class MailboxMessages {
    private List<MailMessage> messages;

    public List<MailMessage> getMessages() {
        return messages;
    }
}
