package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase_Impl;

/**
 * Written for the build: the DAO of the RoomSubResponseItem table (AppDatabase.getFavoriteDao),
 * with the parts AppDatabase_Impl wires into it.
 */
public final class SubResponseTable {
    public ContentWallItemConverter settingsJsonParser;
    public AppDatabase_Impl database;
    public RoomEntityInserter inserter;
    public DatabaseStatement statement;
}
