/*
 * Multi-choice contact adapter. selected keeps the chosen contacts in tap order, and a tap toggles
 * a contact in or out. Binding ticks the checkbox from that list, so choices survive filtering and
 * holder recycling.
 */
package com.alvetor.chat.view.adapter.contacts.group;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alvetor.chat.model.pojo.ContactPhone;
import com.alvetor.chat.view.adapter.contacts.base.BaseContactsPhoneAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A tap on a contact chooses it for the group or drops it again.
 */
public class GroupContactPhoneAdapter extends BaseContactsPhoneAdapter {

    private final ArrayList<ContactPhone> selected = new ArrayList<>();

    public GroupContactPhoneAdapter(List<ContactPhone> contacts, Context context, int layout) {
        super(contacts, context, layout);
    }

    /**
     * Returns the live list, not a copy, so callers see later taps and any change they make
     * affects the ticks.
     */
    public ArrayList<ContactPhone> getSelected() {
        return selected;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Runs after super so that holder.contact already holds this row's contact.
        holder.cbSelect.setChecked(selected.contains(holder.contact));
    }

    @Override
    protected void onContactClick(ContactPhone contact, Holder holder) {
        // remove returns false when the contact was not chosen, so one test both drops a chosen
        // contact and adds a new one; matching uses ContactPhone.equals.
        if (!selected.remove(contact)) {
            selected.add(contact);
        }
        holder.cbSelect.setChecked(selected.contains(contact));
    }
}
