/*
 * Parcelable base for saved view state that wraps a parent state, using EMPTY_STATE as the marker
 * for "no parent state", so after unparceling the stored field holds EMPTY_STATE rather than null.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseSavedState implements Parcelable {

    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();
    public static final Creator<BaseSavedState> CREATOR = new ParcelableStateCreator(0);
    public final Parcelable superState;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.superState, i);
    }

    public BaseSavedState(Parcelable parcelable) {
        if (parcelable == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        // Passing the EMPTY_STATE marker stores null, so writeToParcel then writes a null
        // parcelable.
        this.superState = parcelable == EMPTY_STATE ? null : parcelable;
    }

    public BaseSavedState() {
        this.superState = null;
    }

    public BaseSavedState(Parcel parcel, ClassLoader classLoader) {
        Parcelable parcelableReadParcelable = parcel.readParcelable(classLoader);
        // A null read back becomes EMPTY_STATE again, mirroring the constructor above.
        this.superState = parcelableReadParcelable == null ? EMPTY_STATE : parcelableReadParcelable;
    }
}
