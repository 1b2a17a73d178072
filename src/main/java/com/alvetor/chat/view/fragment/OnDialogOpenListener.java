package com.alvetor.chat.view.fragment;

import com.alvetor.chat.model.pojo.Channel;

/**
 * Told when a row asks to open its chat.
 */
public interface OnDialogOpenListener {

    void openDialog(Channel channel);
}
