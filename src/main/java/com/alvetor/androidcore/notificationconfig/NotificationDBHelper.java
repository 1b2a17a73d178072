/*
 * Opens an ORMLite SQLite database holding the match_notification table of MatchNotification rows,
 * and hands out the DAO used to read and write them. onCreate makes the table, and onUpgrade drops
 * it and then calls onCreate. Both rethrow SQLExceptions unchecked, since the overridden methods
 * declare none.
 */
package com.alvetor.androidcore.notificationconfig;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alvetor.androidcore.models.MatchNotification;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/** The device's store of per-match notification switches. */
public class NotificationDBHelper extends OrmLiteSqliteOpenHelper {
    private Dao<MatchNotification, Integer> matchNotificationDao;

    public NotificationDBHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // IfNotExists means a run against an existing table does not fail.
            TableUtils.createTableIfNotExists(connectionSource, MatchNotification.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    // The switches are the server's copy, so an upgrade starts the table afresh.
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // true makes ORMLite ignore errors, so a missing table still lets onCreate run.
            TableUtils.dropTable(connectionSource, MatchNotification.class, true);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        onCreate(database, connectionSource);
    }

    public Dao<MatchNotification, Integer> getMatchNotificationDao() throws SQLException {
        // Built on the first call and then reused, so each later call returns the same DAO.
        if (matchNotificationDao == null) {
            matchNotificationDao = getDao(MatchNotification.class);
        }
        return matchNotificationDao;
    }
}
