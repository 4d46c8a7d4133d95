/*
 * Saved pager state that parcels the base state, then an int position, then a nested Parcelable.
 * The parcel constructor reads these fields in the same order that writeToParcel writes them, so
 * the two must change together.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class FragmentPagerSavedState extends BaseSavedState {
    public static final Parcelable.Creator<FragmentPagerSavedState> CREATOR = new ParcelableStateCreator(13);
    public int position;
    public Parcelable superState2;
    public ClassLoader classLoader;

    public FragmentPagerSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // A null loader falls back to this class's own loader, and the loader chosen is kept for
        // later use.
        ClassLoader classLoader2 = classLoader == null ? FragmentPagerSavedState.class.getClassLoader() : classLoader;
        // Reads must follow the write order exactly: the super state first, then position, then
        // the nested Parcelable.
        this.position = parcel.readInt();
        this.superState2 = parcel.readParcelable(classLoader2);
        this.classLoader = classLoader2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FragmentPager.SavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" position=");
        return BindingFactory.appendIntString(sb, this.position, "}");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.position);
        parcel.writeParcelable(this.superState2, i);
    }

    /**
     * Built from a super state alone, so position stays 0 and the nested state and loader stay
     * null.
     */
    public FragmentPagerSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
