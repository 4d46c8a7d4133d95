/*
 * Holds a version code and a list, and writes them to a Parcel as a framed object with two
 * numbered fields.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ItemListParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<ItemListParcel> CREATOR = new ParcelCreator(21);
    public final int versionCode;
    public List items;

    public ItemListParcel(int i, List list) {
        this.versionCode = i;
        this.items = list;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header opened here is closed by finishObjectHeader with the same start offset. Field
        // 1 is the version, an int behind a size-4 header, and field 2 is the list.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ParcelWriter.writeList(parcel, 2, this.items);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
