package com.alvetor.arsenal.models.signup;

/** A chat user's names as the server confirmed them. */
public class ValidatedUserChatData {
    private String firstName, surname, displayName;

    public String getFirstName() { return firstName; }

    public String getSurname() { return surname; }

    public String getDisplayName() { return displayName; }
}
