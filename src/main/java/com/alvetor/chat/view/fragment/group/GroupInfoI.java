/*
 * Display operations that GroupInfoPresenter calls on the group info screen. They cover progress,
 * name, image, participant count and list, creation time and recipient text, the image dialog, and
 * read-only, admin and non-admin modes.
 */
package com.alvetor.chat.view.fragment.group;

import com.alvetor.chat.model.pojo.ChatUser;

import java.util.List;

/**
 * The group info screen as GroupInfoPresenter drives it.
 */
public interface GroupInfoI {

    void showProgressBar();

    void hideProgressBar();

    void setChannelName(String title);

    void setGroupImage(String url);

    void setCount(String count);

    void dismissSelectImageDialog();

    void setPersipientInfo(String text);

    void setCreatedTime(String text);

    void setParticipantsUserList(List<ChatUser> list);

    void showParticipants(boolean isOwnerActive);

    void navigateBack();

    void setReadOnlyMode();

    void turnOnAdminMode();

    void turnOffAdminMode();
}
