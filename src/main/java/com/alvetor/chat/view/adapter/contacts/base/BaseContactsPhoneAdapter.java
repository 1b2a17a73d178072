/*
 * Adapter over phone contacts with search. contacts keeps the full list and shown holds the rows
 * on screen. Both start as the same list, and filter replaces shown with a fresh list of matches.
 * Binding stores the contact on the holder and routes a row tap to onContactClick, which
 * subclasses implement using holder.contact and cbSelect.
 */
package com.alvetor.chat.view.adapter.contacts.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.arsenal.R;
import com.alvetor.chat.model.pojo.ContactPhone;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Phone contacts by name and number, narrowed by the search text. Subclasses say what a tap does.
 */
public abstract class BaseContactsPhoneAdapter extends RecyclerView.Adapter<BaseContactsPhoneAdapter.Holder> {

    protected final Context context;
    private final int layout;
    private final List<ContactPhone> contacts;
    /**
     * Starts as the very contacts list; after the first filter call it is a separate list, so
     * positions always index shown, not contacts.
     */
    private List<ContactPhone> shown;

    public BaseContactsPhoneAdapter(List<ContactPhone> contacts, Context context, int layout) {
        this.contacts = contacts;
        this.shown = contacts;
        this.context = context;
        this.layout = layout;
    }

    /** Keeps the contacts whose name or number holds the text. */
    public void filter(String text) {
        // Null is treated as empty, and an empty query matches every contact, so clearing the
        // search brings back the full list.
        String q = text == null ? "" : text.toLowerCase(Locale.ROOT);
        List<ContactPhone> found = new ArrayList<>();
        for (ContactPhone contact : contacts) {
            // Names are lower-cased on both sides with the root locale, so case is ignored. Phones
            // are compared as stored, so "555" matches "+1 555 0100", while "5550100" does not
            // match "555 0100".
            if (contact.getName().toLowerCase(Locale.ROOT).contains(q) || contact.getPhone().contains(q)) {
                found.add(contact);
            }
        }
        shown = found;
        // The whole row set can change at once, so a full refresh is used.
        notifyDataSetChanged();
    }

    protected abstract void onContactClick(ContactPhone contact, Holder holder);

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ContactPhone contact = shown.get(position);
        // Kept so subclasses can tell which contact a recycled holder now shows.
        holder.contact = contact;
        holder.tvName.setText(contact.getName());
        holder.tvPhone.setText(contact.getPhone());
        holder.itemView.setOnClickListener(v -> onContactClick(contact, holder));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView tvName;
        public final TextView tvPhone;
        public final CheckBox cbSelect;
        public ContactPhone contact;

        Holder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            tvPhone = view.findViewById(R.id.tvPhone);
            // findViewById returns null when the layout lacks the id, so a layout without a
            // checkbox suits only subclasses that never touch cbSelect.
            cbSelect = view.findViewById(R.id.cbSelect);
        }
    }
}
