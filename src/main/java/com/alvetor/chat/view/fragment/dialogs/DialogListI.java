package com.alvetor.chat.view.fragment.dialogs;

import com.alvetor.chat.model.pojo.Channel;

import java.util.List;

/**
 * The chat list as DialogListPresenter drives it.
 */
public interface DialogListI {

    void showDialogs(List<Channel> dialogs);

    void setSearchText(String q);
}
