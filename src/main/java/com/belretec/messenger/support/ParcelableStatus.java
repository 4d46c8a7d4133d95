/*
 * Holds a status text, an enabled flag and two indices. It writes them to a Parcel as four
 * numbered fields inside a block that ParcelWriter.r opens and ParcelWriter.s closes.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStatus extends ParcelableBase2 {
    public static final Parcelable.Creator<ParcelableStatus> CREATOR = new CreatorFactory(21);

    public final int typeIndex;

    public final boolean enabled;

    public final int modeIndex;

    public final String text;

    public ParcelableStatus(String str, int i, int i2, boolean z) {
        this.enabled = z;
        this.text = str;
        this.typeIndex = AndroidUtils.toOneBasedValue(i) - 1;
        this.modeIndex = AnimationHelper.f(i2) - 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // r keeps the block start from ParcelWriter.r and must be passed to ParcelWriter.s after
        // the last field.
        int r = ParcelWriter.r(parcel, 20293);
        boolean z = this.enabled;
        ParcelWriter.t(parcel, 1, 4);
        // The boolean is stored as the int 1 or 0.
        parcel.writeInt(z ? 1 : 0);
        ParcelWriter.n(parcel, 2, this.text);
        int i2 = this.typeIndex;
        ParcelWriter.t(parcel, 3, 4);
        parcel.writeInt(i2);
        int i3 = this.modeIndex;
        ParcelWriter.t(parcel, 4, 4);
        parcel.writeInt(i3);
        ParcelWriter.s(parcel, r);
    }
}
