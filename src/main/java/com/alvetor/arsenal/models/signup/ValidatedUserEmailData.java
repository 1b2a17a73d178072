package com.alvetor.arsenal.models.signup;

/** A mail user's names and address as the server confirmed them. */
public class ValidatedUserEmailData {
    private String firstName, surname, email;

    public String getFirstName() { return firstName; }

    public String getSurname() { return surname; }

    public String getEmail() { return email; }
}
