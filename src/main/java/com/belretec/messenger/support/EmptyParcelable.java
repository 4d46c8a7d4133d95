/*
 * Parcelable with a shared singleton and no fields, whose parcel form is the single int 1.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyParcelable extends BaseParcelable {
    public static final EmptyParcelable INSTANCE = new EmptyParcelable();

    public static final Parcelable.Creator<EmptyParcelable> CREATOR = new ParcelCreator(20);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        NullChecks.checkNotNullParameter(out, "out");
        // The int 1 is the entire written payload.
        out.writeInt(1);
    }
}
