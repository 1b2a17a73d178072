/*
 * Lists the ContactPhone entries chosen for a group, one row per entry showing only the name, each
 * inflated from the layout the caller passes.
 */
package com.alvetor.chat.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.arsenal.R;
import com.alvetor.chat.model.pojo.ContactPhone;

import java.util.List;

/**
 * The chosen participants of a new group, by name.
 */
public class ParticipantsAdapter extends RecyclerView.Adapter<ParticipantsAdapter.Holder> {

    private final Context context;
    private final int layout;
    /**
     * Shared with the caller, not copied; getItemCount reads its size each time, so entries added
     * elsewhere appear only after a notify call.
     */
    private final List<ContactPhone> participants;

    public ParticipantsAdapter(Context context, int layout, List<ContactPhone> participants) {
        this.context = context;
        this.layout = layout;
        this.participants = participants;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the stored context; false leaves attaching the row to the RecyclerView.
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.tvName.setText(participants.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return participants.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;

        Holder(View view) {
            super(view);
            // The row layout must contain an R.id.tvName TextView; otherwise findViewById returns
            // null and binding throws.
            tvName = view.findViewById(R.id.tvName);
        }
    }
}
