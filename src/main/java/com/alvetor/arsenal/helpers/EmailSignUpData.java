package com.alvetor.arsenal.helpers;

import com.alvetor.arsenal.models.signup.SignUpEmailData;
import com.alvetor.arsenal.sprefs.SharedPrefs;

/** Mail sign-up entries waiting for the upgrade to succeed before they are kept. */
public class EmailSignUpData {
    private final SignUpEmailData data;

    public EmailSignUpData(SignUpEmailData data) {
        this.data = data;
    }

    public void save() {
        SharedPrefs.saveMailSignUpData(data);
    }
}
