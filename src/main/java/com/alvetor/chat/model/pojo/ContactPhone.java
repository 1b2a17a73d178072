/*
 * Pairs a contact's display name with one phone number and carries the pair between screens as a
 * Parcelable. Both fields are final and set once. The parcel constructor reads name and then
 * phone, in the order writeToParcel writes them. When a group is created, only the phone is sent
 * to the server.
 */
package com.alvetor.chat.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A phone contact: its display name and number.
 */
public class ContactPhone implements Parcelable {

    private final String name;
    private final String phone;

    public ContactPhone(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    protected ContactPhone(Parcel in) {
        name = in.readString();
        phone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(phone);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContactPhone> CREATOR = new Creator<ContactPhone>() {
        @Override
        public ContactPhone createFromParcel(Parcel in) {
            return new ContactPhone(in);
        }

        @Override
        public ContactPhone[] newArray(int size) {
            return new ContactPhone[size];
        }
    };
}
