/*
 * Immutable album entry made of a name, a bucket id and a flag marking the all-items entry, which
 * can be written to and rebuilt from a Parcel. Equality and hashing use all three fields, so two
 * entries built from the same values compare equal.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class AlbumItem implements Parcelable {
    /**
     * Rebuilding goes through a shared creator chosen by code 2, which has to read the fields in
     * the same order writeToParcel writes them.
     */
    public static final Parcelable.Creator<AlbumItem> CREATOR = new ParcelCreator(2);
    public final String name;
    public final boolean isAll;
    public final String bucketId;

    public AlbumItem(String name, String bucketId, boolean isAll) {
        RuntimeChecks.checkParam(name, "name");
        RuntimeChecks.checkParam(bucketId, "bucketId");
        this.name = name;
        this.isAll = isAll;
        this.bucketId = bucketId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        boolean areSame;
        if (this != other) {
            if (other instanceof AlbumItem) {
                AlbumItem itemTwo = (AlbumItem) other;
                areSame = RuntimeChecks.areSame(this.name, itemTwo.name) && isAll == itemTwo.isAll && RuntimeChecks.areSame(bucketId, itemTwo.bucketId);
            } else {
                areSame = false;
            }
        } else {
            areSame = true;
        }
        return areSame;
    }

    @Override
    public final int hashCode() {
        // With name hash h, isAll true and bucketId hash b, the result is (31h + 1) * 31 + b. A
        // null string counts as 0.
        return (31 * (this.name != null ? this.name.hashCode() : 0) + (isAll ? 1 : 0)) * 31 + (bucketId != null ? bucketId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return Strings.closeWith(new StringBuilder("AlbumItem(name=").append(name).append(", isAll=").append(isAll)
                .append(", bucketId="), bucketId, ")");
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        RuntimeChecks.checkParam(dest, "parcel");
        dest.writeString(name);
        // A Parcel has no field names, so the order name, flag, bucketId is the format. The flag
        // is stored as the int 1 or 0.
        dest.writeInt(isAll ? 1 : 0);
        dest.writeString(bucketId);
    }
}
