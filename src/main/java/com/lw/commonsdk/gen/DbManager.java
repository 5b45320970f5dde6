package com.lw.commonsdk.gen;

import android.content.Context;

/**
 * Holds the one greenDAO session of the app. The Application calls {@link #init(Context)} once;
 * after that Java code reaches the DAOs through {@link #getDaoSession()} and Kotlin code through
 * {@code DbManager.daoSession}.
 */
public class DbManager {

    private static final String DB_NAME = "torrevik.db";

    /** Set by {@link #init(Context)}; public so that Kotlin can read it as DbManager.daoSession. */
    public static DaoSession daoSession;

    /**
     * Opens the database file of the app and creates the session. Later calls keep the session
     * already open.
     */
    public static synchronized void init(Context context) {
        if (daoSession != null) {
            return;
        }
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }
}
