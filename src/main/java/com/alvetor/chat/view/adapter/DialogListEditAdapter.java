/*
 * Shows each Channel of the given list as a named row with a checkbox, and turns a row tap into a
 * toggle of that chat's selection. The selection lives only in the OnDialogSelectListener. The
 * adapter asks it with isSelected when binding and after each tap, and calls addDialog or
 * removeDialog to change it. So the checkbox shows the listener's answer at bind time and right
 * after every tap.
 */
package com.alvetor.chat.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.arsenal.R;
import com.alvetor.chat.model.pojo.Channel;
import com.alvetor.chat.view.fragment.OnDialogSelectListener;

import java.util.List;

/**
 * The chat list in edit mode: a tap chooses or drops a chat; the listener holds the choice.
 */
public class DialogListEditAdapter extends RecyclerView.Adapter<DialogListEditAdapter.Holder> {

    private final Context context;
    private final int layout;
    /**
     * Held by reference and not copied, so its order and size define the rows; changes made to it
     * elsewhere show only after a notify call.
     */
    private final List<Channel> dialogs;
    private final OnDialogSelectListener listener;

    public DialogListEditAdapter(Context context, int layout, List<Channel> dialogs, OnDialogSelectListener listener) {
        this.context = context;
        this.layout = layout;
        this.dialogs = dialogs;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Channel channel = dialogs.get(position);
        holder.tvName.setText(channel.getName());
        // A recycled holder must have its checkbox reset here, or it would keep the tick of the
        // row it showed before.
        holder.cbSelect.setChecked(listener.isSelected(channel));
        // The lambda captures this binding's channel, and each rebind sets a new listener, so a
        // tap acts on the row's current chat.
        holder.itemView.setOnClickListener(v -> {
            if (listener.isSelected(channel)) {
                listener.removeDialog(channel);
            } else {
                listener.addDialog(channel);
            }
            // Set from the listener's answer rather than flipped locally, so the box shows what
            // the listener holds after add or remove.
            holder.cbSelect.setChecked(listener.isSelected(channel));
        });
    }

    @Override
    public int getItemCount() {
        return dialogs.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final CheckBox cbSelect;

        Holder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            cbSelect = view.findViewById(R.id.cbSelect);
        }
    }
}
