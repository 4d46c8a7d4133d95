/*
 * A Parcelable holding two strings, written as a header-framed block in which the first string has
 * field id 2 and the second has field id 3; CREATOR reads it back.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringPair extends ParcelableBase2 {
    public static final Parcelable.Creator<ParcelableStringPair> CREATOR = new StringPairCreator(25);

    public String first;

    public String second;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // endHeader takes the position returned by beginHeader, so the two calls must pair around
        // the field writes.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.first);
        ParcelWriter.writeString(parcel, 3, this.second);
        ParcelWriter.endHeader(parcel, header);
    }
}
