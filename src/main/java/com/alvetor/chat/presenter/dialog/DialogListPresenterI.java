/*
 * Contract between the chat list screen and its presenter. Bind the view first, since loading and
 * searching report to it.
 */
package com.alvetor.chat.presenter.dialog;

import com.alvetor.chat.model.pojo.Channel;
import com.alvetor.chat.view.fragment.dialogs.DialogListI;

import java.util.List;

public interface DialogListPresenterI {

    void bindView(DialogListI view);

    void loadDialogs();

    void setSearchText(String q);

    void deleteChannels(List<Channel> channels);
}
