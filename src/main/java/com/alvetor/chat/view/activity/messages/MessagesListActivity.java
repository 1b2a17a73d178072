/*
 * Shows one chat's messages in a list and sends plain-text messages to it. The channel comes
 * either ready-made as a parcel or by id from the server, and until it is set the send and info
 * taps do nothing. Each successful send clears the field and reloads the whole message list. The
 * reload refills the shared list that the adapter reads. Info opens the contact screen for
 * one-to-one chats and the group screen otherwise.
 */
package com.alvetor.chat.view.activity.messages;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.arsenal.R;
import com.alvetor.arsenal.activities.base.NavigationFragmentActivity;
import com.alvetor.chat.api.ChatApi;
import com.alvetor.chat.model.pojo.Channel;
import com.alvetor.chat.model.pojo.Message;
import com.alvetor.chat.view.activity.ContactInfoActivity;
import com.alvetor.chat.view.activity.group.GroupInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat's messages and the field to send one. The chat comes as "channel_pojo" or, from the chat
 * list and pushes, as "channel_id"; a "NEWS_URL" extra is put in the field to share.
 */
public class MessagesListActivity extends NavigationFragmentActivity {

    /**
     * Final and shared with the adapter, which reads it by position. load changes its contents in
     * place and then notifies the adapter.
     */
    private final List<Message> messages = new ArrayList<>();
    private Channel channel;
    private TextView tvTitle;
    private RecyclerView rvMessages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_messages);
        tvTitle = findViewById(R.id.tvTitle);
        rvMessages = findViewById(R.id.rvMessages);
        rvMessages.setLayoutManager(new LinearLayoutManager(this));
        rvMessages.setAdapter(new MessagesAdapter());
        EditText etMessage = findViewById(R.id.etMessage);
        // A shared news link is only prefilled, and it is not sent until the user taps send.
        if (getIntent().hasExtra("NEWS_URL")) {
            etMessage.setText(getIntent().getStringExtra("NEWS_URL"));
        }

        findViewById(R.id.btSend).setOnClickListener(v -> {
            String text = etMessage.getText().toString();
            // The listeners are set before the channel is known, so a tap before loading ends, or
            // with an empty field, is ignored.
            if (channel == null || text.isEmpty()) return;
            ChatApi.getInstance().send(channel.getId(), text, null).subscribe(message -> {
                etMessage.setText("");
                load();
            }, Throwable::printStackTrace);
        });
        findViewById(R.id.btInfo).setOnClickListener(v -> {
            if (channel == null) return;
            // Any type other than "one-to-one", including null, opens the group screen.
            Class<?> info = "one-to-one".equals(channel.getType()) ? ContactInfoActivity.class : GroupInfoActivity.class;
            startActivity(new Intent(this, info).putExtra("channel_pojo", channel));
        });

        channel = getIntent().getParcelableExtra("channel_pojo");
        if (channel != null) {
            show();
        } else {
            // Without either extra, the id defaults to 0 and that id is requested.
            ChatApi.getInstance().channel(getIntent().getLongExtra("channel_id", 0)).subscribe(loaded -> {
                channel = loaded;
                show();
            }, Throwable::printStackTrace);
        }
    }

    private void show() {
        tvTitle.setText(channel.getName());
        load();
    }

    private void load() {
        // A failed reload leaves the current list on screen.
        ChatApi.getInstance().messages(channel.getId()).subscribe(list -> {
            messages.clear();
            messages.addAll(list);
            rvMessages.getAdapter().notifyDataSetChanged();
        }, Throwable::printStackTrace);
    }

    class MessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated row.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false)) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // A message with no author shows an empty author line.
            Message message = messages.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tvAuthor)).setText(message.getAuthor() == null ? "" : message.getAuthor().getName());
            ((TextView) holder.itemView.findViewById(R.id.tvText)).setText(message.getText());
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
