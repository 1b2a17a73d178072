/*
 * Sign-up data for the betting form: the shared phone code, phone and password, plus a birthday
 * string, all fixed at construction.
 */
package com.alvetor.arsenal.models.signup;

public class SignUpBettingData extends UserSignUpData {
    private final String birthday;

    public SignUpBettingData(String phoneCode, String phone, String password, String birthday) {
        super(phoneCode, phone, password);
        this.birthday = birthday;
    }

    public String getBirthday() { return birthday; }
}
