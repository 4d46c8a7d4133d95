package com.belretec.messenger.support;

import android.content.Context;

import androidx.room.RoomDatabase;

/**
 * Written for the build: Room's databaseBuilder under the project's name, giving the
 * project's DatabaseBuilder.
 */
public final class DatabaseBuilders {
    private DatabaseBuilders() {
    }

    public static <T extends RoomDatabase> DatabaseBuilder<T> databaseBuilder(Context context, Class<T> databaseClass, String name) {
        return new DatabaseBuilder<>(context, databaseClass, name);
    }
}
