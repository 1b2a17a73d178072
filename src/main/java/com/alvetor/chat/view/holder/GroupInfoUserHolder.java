/*
 * Row for one participant. bind sets the user and name, bindDialog sets the channel, and
 * setOnParticipantsListener sets the callback. The delete button is wired once in the constructor
 * and reads those fields when it is tapped.
 */
package com.alvetor.chat.view.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.arsenal.R;
import com.alvetor.chat.api.ChatApi;
import com.alvetor.chat.model.pojo.Channel;
import com.alvetor.chat.model.pojo.ChatUser;

/**
 * A participant row of the group info screen. The owner's rows have a delete button, which
 * removes the participant on the chat server before telling the listener.
 */
public class GroupInfoUserHolder extends RecyclerView.ViewHolder {

    public interface OnParticipantsListener {
        void onDeleted(ChatUser user);
    }

    private final TextView tvName;
    private final View btDelete;
    private ChatUser user;
    private Channel channel;
    private OnParticipantsListener listener;

    public GroupInfoUserHolder(View view) {
        super(view);
        tvName = view.findViewById(R.id.tvName);
        btDelete = view.findViewById(R.id.btDelete);
        // Rows inflated without R.id.btDelete get no click handler.
        if (btDelete != null) {
            // The lambda reads user, channel and listener at tap time, so all three must be set
            // before the button is pressed. On success the listener hears of the removed user; on
            // failure the error is only printed.
            btDelete.setOnClickListener(v -> ChatApi.getInstance()
                    .removeParticipant(channel.getId(), user.getId())
                    .subscribe(c -> listener.onDeleted(user), Throwable::printStackTrace));
        }
    }

    public void bind(ChatUser user) {
        this.user = user;
        tvName.setText(user.getName());
    }

    public void bindDialog(Channel channel) {
        this.channel = channel;
    }

    public void setOnParticipantsListener(OnParticipantsListener listener) {
        this.listener = listener;
    }
}
