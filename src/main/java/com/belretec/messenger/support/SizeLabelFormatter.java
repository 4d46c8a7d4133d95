/*
 * Caches one DatabaseHandle per TaggedHolder. getOrCreateHelper reuses the handle already in the
 * holder's tag when b90.a matches that handle's database with the one passed in. Otherwise it
 * creates a new handle and writes it back to the tag. Subclasses share one SizeJoinHelper built
 * with argument 2.
 */
package com.belretec.messenger.support;

import android.database.sqlite.SQLiteDatabase;

import com.belretec.messenger.support.J81;
import com.belretec.messenger.support.b90;
import com.belretec.messenger.support.ss;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.SubscriptionItemObject;

import java.util.ArrayList;
import java.util.List;

public abstract class SizeLabelFormatter implements SizeLabelSource {
    public static final SizeJoinHelper sharedHelper = new SizeJoinHelper(2);

    public static DatabaseHandle getOrCreateHelper(TaggedHolder refHolder, SQLiteDatabase sqLiteDatabase) {
        b90.f(refHolder, "refHolder");
        b90.f(sqLiteDatabase, "sqLiteDatabase");
        // The cast requires the tag to hold a DatabaseHandle or null; any other object throws
        // ClassCastException here.
        DatabaseHandle databaseHandle = (DatabaseHandle) refHolder.tag;
        if (databaseHandle == null || !b90.a(databaseHandle.database, sqLiteDatabase)) {
            databaseHandle = new DatabaseHandle(sqLiteDatabase);
            refHolder.tag = databaseHandle;
        }
        return databaseHandle;
    }
}
