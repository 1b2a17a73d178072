package com.alvetor.arsenal.db.factory;

import android.content.Context;

import com.alvetor.androidcore.notificationconfig.NotificationDBHelper;

/**
 * Holds the app's ORMLite database helper from App's start to its end, so the database is opened
 * once, with the name and version the app's other readers of it use.
 */
public class HelperFactory {

    private static NotificationDBHelper databaseHelper;

    public static void setHelper(Context context) {
        databaseHelper = new NotificationDBHelper(context, "database_thetoffees.db", null, 309);
    }

    public static void releaseHelper() {
        if (databaseHelper != null) {
            databaseHelper.close();
            databaseHelper = null;
        }
    }
}
