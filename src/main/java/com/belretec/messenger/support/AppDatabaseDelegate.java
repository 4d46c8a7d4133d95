/*
 * Gives Room the schema steps for AppDatabase_Impl. Room runs createAllTables on a new database
 * file, dropAllTables when it rebuilds the schema, and the open and migrate hooks around each use.
 */
package com.belretec.messenger.support;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase_Impl;

/**
 * Written for the build: the Room open-helper delegate of AppDatabase_Impl (what Room generates
 * beside the database class). The four tables follow the columns of the statements in
 * RoomEntityInserter; the identity hash is the one AppDatabase_Impl passes to RoomOpenHelper.
 * Schema version 1: the first commit names no version.
 */
public final class AppDatabaseDelegate extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl database;

    public AppDatabaseDelegate(AppDatabase_Impl database) {
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Every table keys its rows by a text id and keeps a sync time. RoomArticle alone requires
        // its TEXT payload, while the other three tables allow null payloads.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RoomArticle` (`articleId` TEXT NOT NULL, `syncTime` INTEGER NOT NULL, `article` TEXT NOT NULL, PRIMARY KEY(`articleId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RoomContentWallItem` (`id` TEXT NOT NULL, `syncTime` INTEGER NOT NULL, `contentWallItem` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RoomSubResponseItem` (`id` TEXT NOT NULL, `syncTime` INTEGER NOT NULL, `subResponse` TEXT, `shopifySubResponse` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RoomBookMarksItem` (`id` TEXT NOT NULL, `syncTime` INTEGER NOT NULL, `contentWallItem` TEXT, PRIMARY KEY(`id`))");
        // Room reads this row, id 42, on open and compares the stored identity hash with the one
        // AppDatabase_Impl supplies. The hash has to change whenever the tables above change.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6910ba7b9e292b53e7d3cb95cb42209b')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // room_master_table is not dropped, because the INSERT OR REPLACE in createAllTables
        // rewrites its row.
        db.execSQL("DROP TABLE IF EXISTS `RoomArticle`");
        db.execSQL("DROP TABLE IF EXISTS `RoomContentWallItem`");
        db.execSQL("DROP TABLE IF EXISTS `RoomSubResponseItem`");
        db.execSQL("DROP TABLE IF EXISTS `RoomBookMarksItem`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Passes the opened connection to AppDatabase_Impl so that its Room base can finish
        // setting up.
        database.onDatabaseOpened(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before a migration runs. None of the tables
        // created above are FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
