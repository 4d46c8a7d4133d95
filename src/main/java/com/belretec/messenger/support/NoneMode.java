/*
 * Singleton ModeBase that is Parcelable; writing puts a single int 1 and nothing else, and reading
 * goes through a ParcelableCreator built with 14.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class NoneMode extends ModeBase {

    public static final NoneMode INSTANCE = new NoneMode();

    public static final Parcelable.Creator<NoneMode> CREATOR = new ParcelableCreator(14);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(1);
    }
}
