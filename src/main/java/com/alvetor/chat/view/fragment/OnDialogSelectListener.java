package com.alvetor.chat.view.fragment;

import com.alvetor.chat.model.pojo.Channel;

/**
 * Keeps the chats chosen in edit mode.
 */
public interface OnDialogSelectListener {

    void addDialog(Channel channel);

    void removeDialog(Channel channel);

    boolean isSelected(Channel channel);
}
