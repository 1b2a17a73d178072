/*
 * Sign-up data for the chat form: first name, surname and display name, with the phone code, phone
 * and password kept by UserSignUpData, all final.
 */
package com.alvetor.arsenal.models.signup;

public class SignUpChatData extends UserSignUpData {
    private final String firstName, surname, displayName;

    /**
     * The names come first and the phone fields last; only the last three go to super.
     */
    public SignUpChatData(String firstName, String surname, String displayName, String phoneCode, String phone, String password) {
        super(phoneCode, phone, password);
        this.firstName = firstName;
        this.surname = surname;
        this.displayName = displayName;
    }

    public String getFirstName() { return firstName; }

    public String getSurname() { return surname; }

    public String getDisplayName() { return displayName; }
}
