/*
 * Holds five email sign-up strings in public final fields, set once by the constructor; it has no
 * email field and no superclass, matching SignUpChatEntries field for field.
 */
package com.alvetor.arsenal.models.signup;

/** The email sign-up fields read back from SharedPrefs. */
public class SignUpEmailEntries {
    public final String firstName, surname, phoneCode, phone, password;

    public SignUpEmailEntries(String firstName, String surname, String phoneCode, String phone, String password) {
        this.firstName = firstName;
        this.surname = surname;
        this.phoneCode = phoneCode;
        this.phone = phone;
        this.password = password;
    }
}
