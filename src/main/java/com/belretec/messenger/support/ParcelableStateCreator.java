/*
 * One Parcelable creator class serves many saved-state types, and kind chooses the type in all
 * three methods. Kind 0 maps to BaseSavedState, 1 to 13 map to the listed subclasses, and any
 * other value maps to GenericSavedState. The two createFromParcel variants match case for case;
 * the one without a class loader passes null wherever a loader is taken. newArray must keep the
 * same kind-to-type mapping, so arrays match the objects that are created.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStateCreator implements Parcelable.ClassLoaderCreator {

    /**
     * Fixed at construction. A creator built with kind 4, for example, only reads and allocates
     * ProgressSavedState.
     */
    public final int kind;

    public ParcelableStateCreator(int kind) {
        this.kind = kind;
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (this.kind) {
            case 0:
                // Kind 0 keeps no state of its own. The nested parcelable must be null, and then
                // the shared EMPTY_STATE object is returned instead of a new one. Any non-null
                // value throws.
                Parcelable readParcelable = parcel.readParcelable(classLoader);
                if (readParcelable == null) {
                    return BaseSavedState.EMPTY_STATE;
                }
                throw new IllegalStateException("superState must be null");
            case 1:
                return new ListSavedState(parcel, classLoader);
            case 2:
                return new SavedState(parcel, classLoader);
            case 3:
                return new ColorSavedState(parcel, classLoader);
            case 4:
                return new ProgressSavedState(parcel, classLoader);
            case 5:
                return new TextSavedState(parcel, classLoader);
            case 6:
                return new RatingSavedState(parcel, classLoader);
            case 7:
                return new BundleSavedState(parcel, classLoader);
            case 8:
                return new ScrollSavedState(parcel, classLoader);
            case 9:
                return new SwitchSavedState(parcel, classLoader);
            case 10:
                return new CheckedSavedState(parcel, classLoader);
            case 11:
                return new SpinnerSavedState(parcel, classLoader);
            case 12:
                return new SearchSavedState(parcel, classLoader);
            case 13:
                return new FragmentPagerSavedState(parcel, classLoader);
            default:
                // After the constructor reads its part, three more fields are read in this order:
                // count, flags, extra. That order must match the order they were written to the
                // parcel, or every later value shifts.
                GenericSavedState in = new GenericSavedState(parcel, classLoader);
                in.count = parcel.readInt();
                in.flags = parcel.readInt();
                in.extra = parcel.readParcelable(classLoader);
                return in;
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new BaseSavedState[i];
            case 1:
                return new ListSavedState[i];
            case 2:
                return new SavedState[i];
            case 3:
                return new ColorSavedState[i];
            case 4:
                return new ProgressSavedState[i];
            case 5:
                return new TextSavedState[i];
            case 6:
                return new RatingSavedState[i];
            case 7:
                return new BundleSavedState[i];
            case 8:
                return new ScrollSavedState[i];
            case 9:
                return new SwitchSavedState[i];
            case 10:
                return new CheckedSavedState[i];
            case 11:
                return new SpinnerSavedState[i];
            case 12:
                return new SearchSavedState[i];
            case 13:
                return new FragmentPagerSavedState[i];
            // Negative kinds and kinds above 13 also land here, matching the GenericSavedState
            // branch of both createFromParcel methods.
            default:
                return new GenericSavedState[i];
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // Same check as the loader variant: only a null nested parcelable is accepted, and
                // it yields the shared EMPTY_STATE.
                Parcelable readParcelable = parcel.readParcelable(null);
                if (readParcelable == null) {
                    return BaseSavedState.EMPTY_STATE;
                }
                throw new IllegalStateException("superState must be null");
            case 1:
                return new ListSavedState(parcel, null);
            case 2:
                return new SavedState(parcel, null);
            case 3:
                return new ColorSavedState(parcel, null);
            case 4:
                return new ProgressSavedState(parcel, null);
            case 5:
                return new TextSavedState(parcel, null);
            case 6:
                return new RatingSavedState(parcel, null);
            case 7:
                return new BundleSavedState(parcel, null);
            case 8:
                return new ScrollSavedState(parcel, null);
            case 9:
                return new SwitchSavedState(parcel, null);
            case 10:
                return new CheckedSavedState(parcel, null);
            case 11:
                return new SpinnerSavedState(parcel, null);
            case 12:
                return new SearchSavedState(parcel, null);
            case 13:
                return new FragmentPagerSavedState(parcel, null);
            default:
                GenericSavedState in = new GenericSavedState(parcel, null);
                in.count = parcel.readInt();
                in.flags = parcel.readInt();
                in.extra = parcel.readParcelable(null);
                return in;
        }
    }
}
