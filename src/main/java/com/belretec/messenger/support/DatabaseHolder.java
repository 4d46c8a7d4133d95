/*
 * Immutable pair that carries a NotificationRepository and an AppDatabase, so both can be handed
 * on as one object.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase;

public final class DatabaseHolder {
    public final NotificationRepository provider;
    public final AppDatabase database;

    public DatabaseHolder(NotificationRepository repository, AppDatabase appDatabase) {
        this.provider = repository;
        this.database = appDatabase;
    }
}
