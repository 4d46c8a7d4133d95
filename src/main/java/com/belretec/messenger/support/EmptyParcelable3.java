/*
 * Stateless singleton parcelable whose written form is just the integer 1; instances are rebuilt
 * through a shared creator made with ParcelCreator and the argument 3.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyParcelable3 extends ParcelableBase {
    public static final EmptyParcelable3 INSTANCE = new EmptyParcelable3();
    public static final Parcelable.Creator<EmptyParcelable3> CREATOR = new ParcelCreator(3);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writes one fixed int, so every parcel written from this type has the same contents.
        out.writeInt(1);
    }
}
