/*
 * Captures a fragment transaction that was added to the back stack as flat, parcelable arrays, and
 * later restores it into a fresh transaction. The record constructor packs each op into six ints
 * in opCodes and adds one entry each to names, oldIndices and newIndices. restoreInto unpacks the
 * same layout and copies the transaction-wide fields back. writeToParcel and the Parcel
 * constructor move the same fields in the same order, so the two must always change together.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

public final class BackStackState implements Parcelable {

    /**
     * The static CREATOR is what the Parcelable contract uses to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<BackStackState> CREATOR = new ParcelCreator(6);
    public final CharSequence breadCrumbShortTitle;
    public final int breadCrumbShortTitleRes;
    public final CharSequence breadCrumbTitle;
    /**
     * newIndices holds the ordinal of each op's maxState and oldIndices the ordinal of its
     * oldMaxState. restoreInto maps them back through LifecycleState.values(), so reordering that
     * enum's constants changes what a saved state restores to.
     */
    public final int[] newIndices;
    /**
     * Holds one entry per op: the op fragment's who value, or null when the op has no fragment.
     */
    public final ArrayList names;
    public final int[] oldIndices;
    public final int[] opCodes;
    public final int popEnter;
    public final boolean reorderingAllowed;
    public final ArrayList sharedElementSourceNames;
    public final ArrayList sharedElementTargetNames;
    public final int transition;
    public final String transitionName;
    public final int transitionStyle;

    /**
     * Only records marked addToBackStack can be captured; for any other record the constructor
     * throws after allocating opCodes.
     */
    public BackStackState(FragmentTransaction backStackRecord) {
        int size = backStackRecord.ops.size();
        // Six ints are stored per op.
        this.opCodes = new int[size * 6];
        if (backStackRecord.addToBackStack) {
            this.names = new ArrayList(size);
            this.oldIndices = new int[size];
            this.newIndices = new int[size];
            int i = 0;
            // Op k fills opCodes[6k..6k+5] in the order containerId, added flag (1 or 0),
            // enterAnim, exitAnim, popEnterAnim, popExitAnim. For example, the second op (k = 1)
            // uses indices 6 to 11.
            for (int i2 = 0; i2 < size; i2++) {
                FragmentState state = (FragmentState) backStackRecord.ops.get(i2);
                int i3 = i + 1;
                this.opCodes[i] = state.containerId;
                Fragment fragment = state.fragment;
                this.names.add(fragment != null ? fragment.who : null);
                int[] codes = this.opCodes;
                int i4 = i3 + 1;
                codes[i3] = state.added ? 1 : 0;
                int i5 = i4 + 1;
                codes[i4] = state.enterAnim;
                int i6 = i5 + 1;
                codes[i5] = state.exitAnim;
                codes[i6] = state.popEnterAnim;
                // Moves i two slots past i6, covering the popEnterAnim and popExitAnim slots, so i
                // lands on the next op's first slot.
                i = i6 + 1 + 1;
                codes[i6 + 1] = state.popExitAnim;
                this.oldIndices[i2] = state.oldMaxState.ordinal();
                this.newIndices[i2] = state.maxState.ordinal();
            }
            this.transition = backStackRecord.transition;
            this.transitionName = backStackRecord.transitionName;
            this.transitionStyle = backStackRecord.transitionStyle;
            this.popEnter = backStackRecord.popEnter;
            this.breadCrumbTitle = backStackRecord.breadCrumbTitle;
            this.breadCrumbShortTitleRes = backStackRecord.breadCrumbShortTitleRes;
            this.breadCrumbShortTitle = backStackRecord.breadCrumbShortTitle;
            this.sharedElementSourceNames = backStackRecord.sharedElementSourceNames;
            this.sharedElementTargetNames = backStackRecord.sharedElementTargetNames;
            this.reorderingAllowed = backStackRecord.reorderingAllowed;
            return;
        }
        throw new IllegalStateException("Not on back stack");
    }

    /**
     * Walks opCodes six ints at a time, with i2 counting ops and i indexing slots. A three-op
     * state holds 18 ints and runs the loop three times, reading oldIndices and newIndices at 0, 1
     * and 2.
     */
    public final void restoreInto(FragmentTransaction fragmentTransaction) {
        int i = 0;
        for (int i2 = 0; i < this.opCodes.length; i2++) {
            FragmentState state = new FragmentState();
            int i3 = i + 1;
            state.containerId = this.opCodes[i];
            // The verbose check comes first so the message is only built when the FragmentManager
            // tag logs at level 2 (VERBOSE).
            if (Log.isLoggable("FragmentManager", 2)) {
                StringBuilder sb = new StringBuilder();
                sb.append("Instantiate ");
                sb.append(fragmentTransaction);
                sb.append(" op #");
                sb.append(i2);
                sb.append(" base fragment #");
                sb.append(this.opCodes[i3]);
                Log.v("FragmentManager", sb.toString());
            }
            // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException, so the
            // stored indices must come from the same LifecycleState ordering.
            state.oldMaxState = LifecycleState.values()[this.oldIndices[i2]];
            state.maxState = LifecycleState.values()[this.newIndices[i2]];
            int[] codes = this.opCodes;
            int i4 = i3 + 1;
            state.added = codes[i3] != 0;
            int i5 = i4 + 1;
            state.enterAnim = codes[i4];
            int i6 = i5 + 1;
            state.exitAnim = codes[i5];
            int i7 = i6 + 1;
            state.popEnterAnim = codes[i6];
            i = i7 + 1;
            state.popExitAnim = codes[i7];
            // Each op's animations are copied onto the transaction before addOp, so once the loop
            // ends these transaction fields hold the last op's values.
            fragmentTransaction.enterAnim = state.enterAnim;
            fragmentTransaction.exitAnim = state.exitAnim;
            fragmentTransaction.popEnterAnim = state.popEnterAnim;
            fragmentTransaction.popExitAnim = state.popExitAnim;
            fragmentTransaction.addOp(state);
        }
        fragmentTransaction.transition = this.transition;
        fragmentTransaction.transitionName = this.transitionName;
        // The restored transaction is always marked as on the back stack, matching the requirement
        // the record constructor enforces.
        fragmentTransaction.addToBackStack = true;
        fragmentTransaction.popEnter = this.popEnter;
        fragmentTransaction.breadCrumbTitle = this.breadCrumbTitle;
        fragmentTransaction.breadCrumbShortTitleRes = this.breadCrumbShortTitleRes;
        fragmentTransaction.breadCrumbShortTitle = this.breadCrumbShortTitle;
        fragmentTransaction.sharedElementSourceNames = this.sharedElementSourceNames;
        fragmentTransaction.sharedElementTargetNames = this.sharedElementTargetNames;
        fragmentTransaction.reorderingAllowed = this.reorderingAllowed;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Parcel entries carry no names, so this write order must match the read order in the
        // Parcel constructor exactly.
        parcel.writeIntArray(this.opCodes);
        parcel.writeStringList(this.names);
        parcel.writeIntArray(this.oldIndices);
        parcel.writeIntArray(this.newIndices);
        parcel.writeInt(this.transition);
        parcel.writeString(this.transitionName);
        parcel.writeInt(this.transitionStyle);
        parcel.writeInt(this.popEnter);
        // TextUtils.writeToParcel keeps any styling spans of the title; the constructor reads it
        // back with CHAR_SEQUENCE_CREATOR.
        TextUtils.writeToParcel(this.breadCrumbTitle, parcel, 0);
        parcel.writeInt(this.breadCrumbShortTitleRes);
        TextUtils.writeToParcel(this.breadCrumbShortTitle, parcel, 0);
        parcel.writeStringList(this.sharedElementSourceNames);
        parcel.writeStringList(this.sharedElementTargetNames);
        // The flag is stored as 1 or 0, and reading treats any non-zero int as true.
        parcel.writeInt(this.reorderingAllowed ? 1 : 0);
    }

    public BackStackState(Parcel parcel) {
        this.opCodes = parcel.createIntArray();
        this.names = parcel.createStringArrayList();
        this.oldIndices = parcel.createIntArray();
        this.newIndices = parcel.createIntArray();
        this.transition = parcel.readInt();
        this.transitionName = parcel.readString();
        this.transitionStyle = parcel.readInt();
        this.popEnter = parcel.readInt();
        this.breadCrumbTitle = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        this.breadCrumbShortTitleRes = parcel.readInt();
        this.breadCrumbShortTitle = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        this.sharedElementSourceNames = parcel.createStringArrayList();
        this.sharedElementTargetNames = parcel.createStringArrayList();
        this.reorderingAllowed = parcel.readInt() != 0;
    }
}
