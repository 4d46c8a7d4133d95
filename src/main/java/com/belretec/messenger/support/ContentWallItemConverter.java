package com.belretec.messenger.support;

import com.google.gson.Gson;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem;

/**
 * Written for the build: the Room type converter of the app database. A ContentWallItem column
 * holds the item's JSON (Gson, as RoomEntityInserter stores the other JSON columns).
 */
public final class ContentWallItemConverter {
    public static String toJson(ContentWallItem item) {
        return new Gson().toJson(item);
    }

    public static ContentWallItem toContentWallItem(String json) {
        return json == null ? null : new Gson().fromJson(json, ContentWallItem.class);
    }
}
