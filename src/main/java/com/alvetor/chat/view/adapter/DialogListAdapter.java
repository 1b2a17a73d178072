/*
 * Binds chat rows through shown(), from either the shared list it was given or, during a search,
 * its own filtered list. The filter runs performFiltering on a worker thread and publishResults on
 * the main thread, which swaps the filtered list and redraws. Changes to the shared list reach the
 * rows only after the owner notifies the adapter, and not while a search is active.
 */
package com.alvetor.chat.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.arsenal.R;
import com.alvetor.chat.model.pojo.Channel;
import com.alvetor.chat.view.fragment.OnDialogOpenListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The chat list in normal mode: a tap opens the chat. The filter keeps the chats whose name holds
 * the search text.
 */
public class DialogListAdapter extends RecyclerView.Adapter<DialogListAdapter.Holder> implements Filterable {

    private final Context context;
    private final int layout;
    private final List<Channel> dialogs;
    private final OnDialogOpenListener listener;
    // null while no search is active: the rows are then the shared list itself.
    private List<Channel> filtered;

    public DialogListAdapter(Context context, int layout, List<Channel> dialogs, OnDialogOpenListener listener) {
        this.context = context;
        this.layout = layout;
        this.dialogs = dialogs;
        this.listener = listener;
    }

    private List<Channel> shown() {
        return filtered != null ? filtered : dialogs;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Channel channel = shown().get(position);
        holder.tvName.setText(channel.getName());
        holder.tvLastMessage.setText(channel.getLastMessage());
        // The listener captures this row's channel, so a recycled row opens the chat it currently
        // shows.
        holder.itemView.setOnClickListener(v -> listener.openDialog(channel));
    }

    @Override
    public int getItemCount() {
        return shown().size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence q) {
                FilterResults results = new FilterResults();
                // An empty or null query returns no values, so publishResults sets filtered to
                // null and the full list shows again.
                if (q == null || q.length() == 0) return results;
                // Matching ignores case through Locale.ROOT, so "ARS" finds "Arsenal fans". A
                // channel without a name never matches.
                String text = q.toString().toLowerCase(Locale.ROOT);
                List<Channel> found = new ArrayList<>();
                // Iterates a copy because this runs off the main thread while the shared list may
                // change.
                for (Channel channel : new ArrayList<>(dialogs)) {
                    if (channel.getName() != null && channel.getName().toLowerCase(Locale.ROOT).contains(text)) {
                        found.add(channel);
                    }
                }
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence q, FilterResults results) {
                filtered = (List<Channel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Looks up the two text views once per row instead of on each bind.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvLastMessage;

        Holder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            tvLastMessage = view.findViewById(R.id.tvLastMessage);
        }
    }
}
