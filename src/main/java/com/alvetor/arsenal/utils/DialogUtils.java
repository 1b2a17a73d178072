package com.alvetor.arsenal.utils;

import android.app.AlertDialog;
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

    /**
     * Shows a message with an OK button.
     */
    public static void showAlertDialog(Context context, int messageId) {
        new AlertDialog.Builder(context).setMessage(messageId).setPositiveButton(android.R.string.ok, null).show();
    }

    public static void showAlertDialog(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    /** Like showProgressDialog, but not shown yet. */
    public static ProgressDialog createProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        return dialog;
    }

    public static void showErrorDialog(Context context, String message) {
        new AlertDialog.Builder(context).setTitle(android.R.string.dialog_alert_title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
