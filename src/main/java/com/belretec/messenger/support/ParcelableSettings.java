/*
 * Parcelable holding six ints, a flag and a label, written as a tagged object: a header is opened
 * with a fixed value, each field follows as a numbered header plus its payload, and the header is
 * then closed using the position returned when it was opened.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettings extends ParcelableBase2 {
   public static final Parcelable.Creator<ParcelableSettings> CREATOR = new SettingsParcelCreator(11);
   public final int firstValue;
   public final int secondValue;
   public final int thirdValue;
   public final int fourthValue;
   public final int fifthValue;
   public final int sixthValue;
   public final boolean enabled;
   public final String label;

   public ParcelableSettings(int firstValue, int secondValue, int thirdValue, int fourthValue, int fifthValue, int sixthValue, boolean enabled, String label) {
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
      this.fourthValue = fourthValue;
      this.fifthValue = fifthValue;
      this.sixthValue = sixthValue;
      this.enabled = enabled;
      this.label = label;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      // The returned position must be handed to finishObjectHeader at the end. Field ids 1 to 8
      // and the size 4 declared for each int are what identify the fields in the written bytes.
      int headerPosition = ParcelWriter.beginObjectHeader(out, 20293);
      ParcelWriter.writeHeader(out, 1, 4);
      out.writeInt(this.firstValue);
      ParcelWriter.writeHeader(out, 2, 4);
      out.writeInt(this.secondValue);
      ParcelWriter.writeHeader(out, 3, 4);
      out.writeInt(this.thirdValue);
      ParcelWriter.writeHeader(out, 4, 4);
      out.writeInt(this.fourthValue);
      ParcelWriter.writeHeader(out, 5, 4);
      out.writeInt(this.fifthValue);
      ParcelWriter.writeHeader(out, 6, 4);
      out.writeInt(this.sixthValue);
      ParcelWriter.writeHeader(out, 7, 4);
      // The flag is written as an int, 1 for true and 0 for false, under id 7.
      out.writeInt(this.enabled ? 1 : 0);
      ParcelWriter.writeString(out, 8, this.label);
      ParcelWriter.finishObjectHeader(out, headerPosition);
   }
}
