package com.belretec.messenger.support;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Written for the build: the Room database builder under the project's name. Its caller
 * (ServiceFactory) sets requireMigration and allowDestructiveMigrationOnDowngrade as fields, which
 * Room's own builder keeps private; build() hands everything on to Room.databaseBuilder.
 */
public final class DatabaseBuilder<T extends RoomDatabase> {
    public final Context context;
    public final Class<T> databaseClass;
    public final String name;
    public final ArrayList<Migration> migrations = new ArrayList<>();
    public boolean requireMigration = true;
    public boolean allowDestructiveMigrationOnDowngrade;

    public DatabaseBuilder(Context context, Class<T> databaseClass, String name) {
        this.context = context;
        this.databaseClass = databaseClass;
        this.name = name;
    }

    public DatabaseBuilder<T> addMigrations(Migration... migrations) {
        Collections.addAll(this.migrations, migrations);
        return this;
    }

    public T build() {
        RoomDatabase.Builder<T> builder = Room.databaseBuilder(context, databaseClass, name);
        builder.addMigrations(migrations.toArray(new Migration[0]));
        // Room's two switches set both flags: without required migrations every missing path
        // recreates the tables (downgrades too); otherwise only downgrades may.
        if (!requireMigration) {
            builder.fallbackToDestructiveMigration();
        } else if (allowDestructiveMigrationOnDowngrade) {
            builder.fallbackToDestructiveMigrationOnDowngrade();
        }
        return builder.build();
    }
}
