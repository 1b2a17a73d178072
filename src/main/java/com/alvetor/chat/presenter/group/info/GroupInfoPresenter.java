/*
 * Loads the latest copy of a group together with the signed-in user, then fills the view and picks
 * its mode. The channel field starts as the one passed to bindChannel and is replaced by each copy
 * the server returns. Leave, image and clear all act on that channel's id. A view must be bound
 * before bindChannel, because every step reports to it.
 */
package com.alvetor.chat.presenter.group.info;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.alvetor.chat.api.ChatApi;
import com.alvetor.chat.model.pojo.Channel;
import com.alvetor.chat.model.pojo.ChatUser;
import com.alvetor.chat.view.fragment.group.GroupInfoI;

import java.util.ArrayList;

import rx.Observable;

/**
 * Shows a group from the chat server. Its owner gets the admin controls; a group the user has left
 * is read only.
 */
public class GroupInfoPresenter implements GroupInfoPresenterI {

    private GroupInfoI view;
    private Channel channel;

    @Override
    public void bindView(GroupInfoI view) {
        this.view = view;
    }

    @Override
    public void bindChannel(Channel channel) {
        this.channel = channel;
        view.showProgressBar();
        ChatApi api = ChatApi.getInstance();
        // zip waits for both replies and combines them once. If either call fails, no view fields
        // are filled and only the progress bar is hidden. Ownership is compared by id through
        // ChatUser.equals, and a null owner means the user is not the owner.
        Observable.zip(api.me(), api.channel(channel.getId()), (me, loaded) -> {
            show(loaded, loaded.getOwner() != null && loaded.getOwner().equals(me));
            return loaded;
        }).subscribe(loaded -> view.hideProgressBar(), throwable -> view.hideProgressBar());
    }

    private void show(Channel loaded, boolean isOwner) {
        channel = loaded;
        view.setChannelName(loaded.getName());
        if (!TextUtils.isEmpty(loaded.getImage())) {
            view.setGroupImage(loaded.getImage());
        }
        // The count is the size of the loaded user list, so 4 users show as "4".
        view.setCount(String.valueOf(loaded.getUsers().size()));
        // createdAt is read as epoch milliseconds and shown as day/month/year.
        view.setCreatedTime("Created " + DateFormat.format("dd/MM/yyyy", loaded.getCreatedAt()));
        if (loaded.getOwner() != null) {
            view.setPersipientInfo("Created by " + loaded.getOwner().getName());
        }
        view.setParticipantsUserList(new ArrayList<ChatUser>(loaded.getUsers()));
        // Having left the group wins over ownership: an owner who left still gets read-only mode
        // with admin controls off. Only a current owner gets admin mode and
        // showParticipants(true).
        if (loaded.getLeft()) {
            view.turnOffAdminMode();
            view.setReadOnlyMode();
            view.showParticipants(false);
        } else if (isOwner) {
            view.turnOnAdminMode();
            view.showParticipants(true);
        } else {
            view.turnOffAdminMode();
            view.showParticipants(false);
        }
    }

    @Override
    public void onButtonLeaveDialog() {
        // On success the screen navigates back. On failure it stays and the error is only printed.
        ChatApi.getInstance().leave(channel.getId()).subscribe(body -> view.navigateBack(), Throwable::printStackTrace);
    }

    @Override
    public void onButtonImageSendClick(String imagePath) {
        view.showProgressBar();
        // The server returns the updated channel, which replaces the stored one so that later
        // calls use it.
        ChatApi.getInstance().setImage(channel.getId(), imagePath).subscribe(loaded -> {
            channel = loaded;
            view.hideProgressBar();
            view.setGroupImage(loaded.getImage());
            view.dismissSelectImageDialog();
        }, throwable -> view.hideProgressBar());
    }

    @Override
    public void onButtonClearChatClick() {
        view.showProgressBar();
        ChatApi.getInstance().clear(channel.getId()).subscribe(body -> view.hideProgressBar(), throwable -> view.hideProgressBar());
    }
}
