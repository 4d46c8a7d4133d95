/*
 * Saved view state that appends a Bundle to its superclass's parcel data; reading and writing both
 * handle the superclass data first, then the bundle, and must stay in that order.
 */
package com.belretec.messenger.support;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.belretec.messenger.support.B;

public final class BundleSavedState extends B {
    public Bundle bundle;
    public static final Parcelable.Creator<BundleSavedState> CREATOR = new ParcelableStateCreator(7);

    public BundleSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Uses this class's own loader when the caller passes null.
        this.bundle = parcel.readBundle((classLoader == null ? BundleSavedState.class.getClassLoader() : classLoader));
    }

    public BundleSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeBundle(this.bundle);
    }
}
