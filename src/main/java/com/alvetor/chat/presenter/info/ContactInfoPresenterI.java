/*
 * Contract for the contact-info screen. Bind the view and then the channel before leave or clear.
 */
package com.alvetor.chat.presenter.info;

import com.alvetor.chat.model.pojo.Channel;
import com.alvetor.chat.view.fragment.ContactInfoI;

public interface ContactInfoPresenterI {

    void bindView(ContactInfoI view);

    void bindChannel(Channel channel);

    void onButtonLeaveDialog();

    void onButtonClearChatClick();
}
