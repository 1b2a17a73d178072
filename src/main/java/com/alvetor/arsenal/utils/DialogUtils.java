package com.alvetor.arsenal.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Dialogs shown by several screens.
 */
public class DialogUtils {

    /**
     * Shows a spinner that can't be cancelled; the caller dismisses it.
     */
    public static ProgressDialog showProgressDialog(Context context, int messageId) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(messageId));
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
