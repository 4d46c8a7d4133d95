/*
 * Parcelable holding one long, with equality and hashing based only on that value. It writes just
 * the long to the parcel, and its CREATOR comes from ParcelCreator with kind 12.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class LongParcelable implements Parcelable {
    public static final Parcelable.Creator<LongParcelable> CREATOR = new ParcelCreator(12);
    public final long value;

    public LongParcelable(long j) {
        this.value = j;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongParcelable)) {
            return false;
        }
        LongParcelable longParcelable = (LongParcelable) obj;
        if (this.value != longParcelable.value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.value;
        // Hashes the boxed value through Arrays.hashCode, so equal values always give equal
        // hashes, matching equals.
        return Arrays.hashCode(new Object[]{Long.valueOf(j)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The parcel format is exactly one long, so whatever reads it back must read exactly that.
        parcel.writeLong(this.value);
    }
}
