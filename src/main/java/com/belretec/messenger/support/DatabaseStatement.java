package com.belretec.messenger.support;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Written for the build: the app database's shared Room statements, chosen by kind (0 deletes one
 * content-wall item by its id, any other kind empties the subscription-response table).
 */
public final class DatabaseStatement extends SharedSQLiteStatement {
    public final int kind;

    public DatabaseStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM RoomContentWallItem WHERE id = ?";
            default:
                return "DELETE FROM RoomSubResponseItem";
        }
    }
}
