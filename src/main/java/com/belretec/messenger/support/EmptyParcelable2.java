/*
 * Parcelable with one shared EMPTY instance; its parcel form is just the int 1, written whatever
 * the object's state.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyParcelable2 extends BaseParcelable {
   public static final EmptyParcelable2 EMPTY = new EmptyParcelable2();
   public static final Parcelable.Creator<EmptyParcelable2> CREATOR = new ParcelCreator(22);

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      // Throws if out is null, before anything is written.
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeInt(1);
   }
}
