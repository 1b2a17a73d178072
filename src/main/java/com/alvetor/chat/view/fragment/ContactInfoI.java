package com.alvetor.chat.view.fragment;

/**
 * The channel info screen as ContactInfoPresenter drives it.
 */
public interface ContactInfoI {

    void showProgressBar();

    void hideProgressBar();

    void setOwnerName(String name);

    void setImage(String imageUrl);

    void setChannelName(String title);

    void setCreatedTime(String text);

    void navigateBack();

    void openChatsList();
}
