/*
 * A singleton parcelable state carrying no fields of its own: it writes only the int 1 and is
 * rebuilt through ParcelableStateCreator kind 4.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class UnitParcelable extends ParcelableState {
    public static final UnitParcelable INSTANCE = new UnitParcelable();
    public static final Parcelable.Creator<UnitParcelable> CREATOR = new ParcelableStateCreator(4);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(1);
    }
}
