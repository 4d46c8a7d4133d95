/*
 * Parcelable pair of strings, written as an object whose header id 20293 matches what
 * ParcelHelper.readObjectHeader requires.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcelable extends ParcelableBase2 {
    public static final Parcelable.Creator<StringPairParcelable> CREATOR = new ParcelCreator0(19);
    public final String first;
    public final String second;

    public StringPairParcelable(String str, String str2) {
        this.first = str;
        this.second = str2;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The value from beginObjectHeader must be passed back to finishObjectHeader to close the
        // object after both fields are written.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        // first is written as field 1 and second as field 2, so a reader must use these ids.
        ParcelWriter.writeString(parcel, 1, this.first);
        ParcelWriter.writeString(parcel, 2, this.second);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
