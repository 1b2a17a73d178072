/*
 * Sign-up data for the email form: first name, surname and email, with the phone code, phone and
 * password passed to UserSignUpData, every field final.
 */
package com.alvetor.arsenal.models.signup;

public class SignUpEmailData extends UserSignUpData {
    private final String firstName, surname, email;

    /**
     * The argument order matches SignUpChatData, with email in the third place.
     */
    public SignUpEmailData(String firstName, String surname, String email, String phoneCode, String phone, String password) {
        super(phoneCode, phone, password);
        this.firstName = firstName;
        this.surname = surname;
        this.email = email;
    }

    public String getFirstName() { return firstName; }

    public String getSurname() { return surname; }

    public String getEmail() { return email; }
}
