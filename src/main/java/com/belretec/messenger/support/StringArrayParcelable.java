/*
 * Parcelable holding an int code and a String array, written as numbered fields inside an object
 * header and read back through CREATOR.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringArrayParcelable extends SafeParcelBase {
    public static final Parcelable.Creator<StringArrayParcelable> CREATOR = new SafeParcelCreator(4);
    public final int code;
    public final String[] values;

    public StringArrayParcelable(int code, String[] values) {
        this.code = code;
        this.values = values;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here goes to finishObjectHeader after the last field, so every
        // field must be written between the two calls.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // field 1: a 4-byte int, field 2: the string array
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeStringArray(parcel, 2, this.values);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
