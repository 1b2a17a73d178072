/*
 * Holds five chat sign-up strings in public final fields, set once by the constructor; unlike
 * SignUpChatData it has no display name and no superclass.
 */
package com.alvetor.arsenal.models.signup;

/** The chat sign-up fields read back from SharedPrefs. */
public class SignUpChatEntries {
    public final String firstName, surname, phoneCode, phone, password;

    public SignUpChatEntries(String firstName, String surname, String phoneCode, String phone, String password) {
        this.firstName = firstName;
        this.surname = surname;
        this.phoneCode = phoneCode;
        this.phone = phone;
        this.password = password;
    }
}
