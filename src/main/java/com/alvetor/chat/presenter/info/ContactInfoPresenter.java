/*
 * Fetches one channel's details to fill the contact-info view, and leaves or clears that channel.
 * The channel passed to bindChannel is kept only for its id. The copy the server returns fills the
 * view but is not stored. Name and created time are always set; image and owner are set only when
 * present.
 */
package com.alvetor.chat.presenter.info;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.alvetor.chat.api.ChatApi;
import com.alvetor.chat.model.pojo.Channel;
import com.alvetor.chat.view.fragment.ContactInfoI;

/**
 * Shows a channel's details from the chat server; leaves or clears it.
 */
public class ContactInfoPresenter implements ContactInfoPresenterI {

    private ContactInfoI view;
    private Channel channel;

    @Override
    public void bindView(ContactInfoI view) {
        this.view = view;
    }

    @Override
    public void bindChannel(Channel channel) {
        this.channel = channel;
        view.showProgressBar();
        ChatApi.getInstance().channel(channel.getId()).subscribe(loaded -> {
            view.setChannelName(loaded.getName());
            if (!TextUtils.isEmpty(loaded.getImage())) {
                view.setImage(loaded.getImage());
            }
            view.setCreatedTime("Created " + DateFormat.format("dd/MM/yyyy", loaded.getCreatedAt()));
            if (loaded.getOwner() != null) {
                view.setOwnerName(loaded.getOwner().getName());
            }
            view.hideProgressBar();
        }, throwable -> view.hideProgressBar());
    }

    @Override
    public void onButtonLeaveDialog() {
        // Leaving gives the view no feedback either way, and a failure is only printed.
        ChatApi.getInstance().leave(channel.getId()).subscribe(body -> {}, Throwable::printStackTrace);
    }

    @Override
    public void onButtonClearChatClick() {
        view.showProgressBar();
        ChatApi.getInstance().clear(channel.getId()).subscribe(body -> {
            view.hideProgressBar();
            // Navigates back only after the server confirms the clear. On failure the screen
            // stays.
            view.navigateBack();
        }, throwable -> view.hideProgressBar());
    }
}
