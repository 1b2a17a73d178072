/*
 * The presenter reads the group name and subject validity from the screen, drives progress and the
 * create button's state, and hands over the created Channel to open its messages.
 */
package com.alvetor.chat.view.fragment;

import com.alvetor.chat.model.pojo.Channel;

/**
 * The new-group screen as NewGroupFragmentPresenter drives it.
 */
public interface NewGroupFragmentI {

    boolean isSubjectValid();

    void showProgressBar();

    void hideProgressBar();

    void setGroupImage(String imagePath);

    String getGroupNameText();

    void runMessagesListFragment(Channel channel);

    void makeCreateButtonActive();

    void makeCreateButtonNotActive();
}
