package com.alvetor.arsenal.models.mails;

import java.util.List;

/**
 * The mail server's answer to the folder list request.
 */
public class MailboxFolders {
    private List<Folder> folders;

    public List<Folder> getFolders() {
        return folders;
    }
}
