/*
 * Saved view state that holds a scroll offset and position on top of the parent state. The parcel
 * constructor reads the parent state, the float and the int in the same order that writeToParcel
 * writes them, so the two must change together.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public final class SliderSavedState extends AbsSavedState {

    public static final Parcelable.Creator<SliderSavedState> CREATOR = new ParcelCreator2(24);
    public float scrollOffset;
    public int scrollPosition;

    public SliderSavedState(Parcel source) {
        // The class's own loader is used to read the nested parent state parcelable.
        super(source.readParcelable(SliderSavedState.class.getClassLoader()));
        this.scrollOffset = source.readFloat();
        this.scrollPosition = source.readInt();
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        super.writeToParcel(dest, i);
        dest.writeFloat(this.scrollOffset);
        dest.writeInt(this.scrollPosition);
    }

    /**
     * Both fields start at their defaults of 0f and 0.
     */
    public SliderSavedState(ParentSavedState superState) {
        super(superState);
    }
}
