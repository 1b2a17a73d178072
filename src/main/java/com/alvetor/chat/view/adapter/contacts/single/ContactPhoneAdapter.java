/*
 * Single-choice contact adapter. A tap asks the chat API to create a "one-to-one" channel named
 * after the contact, with its phone number as the only participant. The resulting Channel goes to
 * the OnDialogOpenListener.
 */
package com.alvetor.chat.view.adapter.contacts.single;

import android.content.Context;

import com.alvetor.chat.api.ChatApi;
import com.alvetor.chat.model.pojo.ContactPhone;
import com.alvetor.chat.view.adapter.contacts.base.BaseContactsPhoneAdapter;
import com.alvetor.chat.view.fragment.OnDialogOpenListener;

import java.util.Collections;
import java.util.List;

/**
 * A tap on a contact opens the one-to-one chat with it; the chat server makes it the first time.
 */
public class ContactPhoneAdapter extends BaseContactsPhoneAdapter {

    private final OnDialogOpenListener listener;

    public ContactPhoneAdapter(List<ContactPhone> contacts, Context context, int layout, OnDialogOpenListener listener) {
        super(contacts, context, layout);
        this.listener = listener;
    }

    @Override
    protected void onContactClick(ContactPhone contact, Holder holder) {
        // Each tap starts its own request. Errors are only printed, so the user sees nothing when
        // the call fails.
        ChatApi.getInstance()
                .create("one-to-one", contact.getName(), Collections.singletonList(contact.getPhone()))
                .subscribe(listener::openDialog, Throwable::printStackTrace);
    }
}
