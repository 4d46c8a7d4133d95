/*
 * Parcelable base whose describeContents always reports 0, meaning no special contents such as
 * file descriptors.
 */
package com.belretec.messenger.support;

import android.os.Parcelable;

public abstract class ParcelableBase2 implements Parcelable {
    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
