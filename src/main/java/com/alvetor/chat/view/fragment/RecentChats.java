/*
 * newInstance packs the channels and the capture's message and image path into the fragment
 * arguments. onCreateView lists those channels with DialogListAdapter and registers this fragment
 * as its open listener. openDialog then reads the same arguments, sends the photo and text to the
 * tapped channel, and on success opens MessagesListActivity for it by channel id.
 */
package com.alvetor.chat.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.arsenal.R;
import com.alvetor.chat.api.ChatApi;
import com.alvetor.chat.model.pojo.Channel;
import com.alvetor.chat.model.pojo.ImageCapture;
import com.alvetor.chat.view.activity.messages.MessagesListActivity;
import com.alvetor.chat.view.adapter.DialogListAdapter;

import java.util.ArrayList;

/**
 * The recent chats to share a camera photo into: a tap sends the photo with its text there and
 * opens that chat.
 */
public class RecentChats extends Fragment implements OnDialogOpenListener {

    private static final String CHANNELS = "channels";
    private static final String MESSAGE = "message";
    private static final String IMAGE_PATH = "image_path";

    /**
     * The data goes into arguments rather than fields, so it is still there when the system
     * recreates the fragment.
     */
    public static Fragment newInstance(ArrayList<Channel> channels, ImageCapture imageCapture) {
        Fragment fragment = new RecentChats();
        Bundle args = new Bundle();
        args.putParcelableArrayList(CHANNELS, channels);
        args.putString(MESSAGE, imageCapture.getMessage());
        args.putString(IMAGE_PATH, imageCapture.getImagePath());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_recent, container, false);
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        ArrayList<Channel> channels = requireArguments().getParcelableArrayList(CHANNELS);
        // This fragment is the adapter's OnDialogOpenListener, so a row tap lands in openDialog
        // below.
        rv.setAdapter(new DialogListAdapter(getContext(), R.layout.item_chat_dialog, channels, this));
        return view;
    }

    @Override
    public void openDialog(Channel channel) {
        Bundle args = requireArguments();
        // Message and image path come back from the arguments set in newInstance; the new activity
        // is given only the channel id under "channel_id".
        ChatApi.getInstance().send(channel.getId(), args.getString(MESSAGE), args.getString(IMAGE_PATH))
                .subscribe(message -> startActivity(new Intent(getContext(), MessagesListActivity.class)
                        .putExtra("channel_id", channel.getId())), error -> {
                    error.printStackTrace();
                    // The error can arrive after the fragment is detached, when getContext returns
                    // null, so the Toast is shown only with a live context.
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "Could not send the photo", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
