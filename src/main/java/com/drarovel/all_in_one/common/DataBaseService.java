package com.drarovel.all_in_one.common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local SQLite database. Its tables are made by the subclasses that use them (for
 * example one service cart table per slug in handyman's DataBaseStore).
 */
public class DataBaseService extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "multi_service.db";
    private static final int DATABASE_VERSION = 1;

    public DataBaseService(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
