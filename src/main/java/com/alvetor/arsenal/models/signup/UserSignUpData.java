/*
 * Base of the sign-up data classes: subclasses pass the phone code, phone and password through
 * this constructor and read them back only through the getters.
 */
package com.alvetor.arsenal.models.signup;

/** What every sign-up form holds: phone and password. */
public class UserSignUpData {
    private final String phoneCode, phone, password;

    public UserSignUpData(String phoneCode, String phone, String password) {
        this.phoneCode = phoneCode;
        this.phone = phone;
        this.password = password;
    }

    public String getPhoneCode() { return phoneCode; }

    public String getPhone() { return phone; }

    public String getPassword() { return password; }
}
