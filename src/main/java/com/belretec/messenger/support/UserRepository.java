package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase;

/**
 * Written for the build: the user repository the graph builds on the database
 * (ServiceFactory, kind 0 index 12) and hands to the settings view model. No member of it is
 * called in the tree beyond its construction.
 */
public final class UserRepository {
    public final AppDatabase database;

    public UserRepository(AppDatabase database) {
        this.database = database;
    }
}
