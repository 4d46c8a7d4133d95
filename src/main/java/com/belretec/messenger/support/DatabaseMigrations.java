package com.belretec.messenger.support;

import androidx.room.migration.Migration;

/**
 * Written for the build: the migrations the graph registers on the app's database
 * (ServiceFactory, kind 0 index 3). The database's schema is at its first version
 * (AppDatabaseDelegate), so there is no upgrade path to carry yet and the list is empty.
 */
public final class DatabaseMigrations {
    public static final Migration[] migration = {};

    private DatabaseMigrations() {
    }
}
