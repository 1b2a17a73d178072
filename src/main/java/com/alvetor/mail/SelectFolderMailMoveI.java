package com.alvetor.mail;

/**
 * What the folder chooser shows while a mail server call runs.
 */
public interface SelectFolderMailMoveI {
    void setProgressVisability(boolean vis);
}
