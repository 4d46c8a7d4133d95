/*
 * Value holder that pairs a content wall item with an id and a sync time. Equality, hashing and
 * text all use all three fields.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem;
import kotlin.jvm.internal.Intrinsics;

public final class RoomContentWallItem {

    public final ContentWallItem contentWallItem;

    public final long syncTime;

    public final String id;

    public RoomContentWallItem(String id, long syncTime, ContentWallItem contentWallItem) {
        this.id = id;
        this.syncTime = syncTime;
        this.contentWallItem = contentWallItem;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomContentWallItem)) {
            return false;
        }
        RoomContentWallItem roomContentWallItem = (RoomContentWallItem) obj;
        // areEqual accepts a null id or item on either side.
        return Intrinsics.areEqual(this.id, roomContentWallItem.id) && this.syncTime == roomContentWallItem.syncTime && Intrinsics.areEqual(this.contentWallItem, roomContentWallItem.contentWallItem);
    }

    @Override
    public final int hashCode() {
        // id is dereferenced directly, so hashCode needs a non-null id even though equals accepts
        // a null one. A null item adds 0. equals and hashCode read the same three fields, which
        // keeps them consistent.
        int hash = CodeHelpers.combineHash(this.id.hashCode() * 31, 31, this.syncTime);
        ContentWallItem contentWallItem = this.contentWallItem;
        return hash + (contentWallItem == null ? 0 : contentWallItem.hashCode());
    }

    @Override
    public final String toString() {
        return "RoomContentWallItem(id=" + this.id + ", syncTime=" + this.syncTime + ", contentWallItem=" + this.contentWallItem + ")";
    }
}
