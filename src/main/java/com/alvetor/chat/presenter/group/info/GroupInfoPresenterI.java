/*
 * Contract for the group-info screen. Bind the view and then the channel before any button
 * callback, since the callbacks act on the channel's id.
 */
package com.alvetor.chat.presenter.group.info;

import com.alvetor.chat.model.pojo.Channel;
import com.alvetor.chat.view.fragment.group.GroupInfoI;

public interface GroupInfoPresenterI {

    void bindView(GroupInfoI view);

    void bindChannel(Channel channel);

    void onButtonLeaveDialog();

    void onButtonImageSendClick(String imagePath);

    void onButtonClearChatClick();
}
