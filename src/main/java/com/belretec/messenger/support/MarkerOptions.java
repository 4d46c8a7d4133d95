/*
 * Writes a marker's position, texts, icon, anchors, flags and rotation into a Parcel as a block of
 * numbered fields, with CREATOR supplying instances when reading. Each field is tagged with an id
 * from 2 to 15, and fixed-size values get a header declaring a 4-byte size before the raw value.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerOptions extends ParcelableBase2 {
    public static final Parcelable.Creator<MarkerOptions> CREATOR;

    public LatLng position;
    public String title;
    public String snippet;
    public MultiAdapter icon;
    public float anchorU;
    public float anchorV;
    public boolean draggable;
    public boolean visible;
    public boolean flat;
    public float rotation;
    public float infoWindowAnchorU;
    public float infoWindowAnchorV;
    public float r;
    public float x;

    static {
        CREATOR = new CreatorFactory(0);
    }


    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // header id 20293 marks the start of the object block, closed by finishHeader
        int header = SemanticsPropertiesAndroid.beginHeader(parcel, 20293);
        // Object and string fields go through helpers that take the field id and write their own
        // framing, unlike the primitives below.
        SemanticsPropertiesAndroid.writeParcelable(parcel, 2, position, flags);
        SemanticsPropertiesAndroid.writeString(parcel, 3, title);
        SemanticsPropertiesAndroid.writeString(parcel, 4, snippet);
        MultiAdapter multiAdapter = this.icon;
        // Only the icon's binder is written; a null icon writes a null binder in its place.
        SemanticsPropertiesAndroid.writeBinder(parcel, 5, multiAdapter == null ? null : ((BitmapDescriptorBinder) multiAdapter.value).asBinder());
        // Header for id 6 declaring 4 bytes, matching the single float written next; every
        // following field repeats this header-then-value pattern.
        SemanticsPropertiesAndroid.writeHeader(parcel, 6, 4);
        parcel.writeFloat(this.anchorU);
        SemanticsPropertiesAndroid.writeHeader(parcel, 7, 4);
        parcel.writeFloat(this.anchorV);
        SemanticsPropertiesAndroid.writeHeader(parcel, 8, 4);
        // Booleans are written as int 1 or 0 so they fill the declared 4 bytes.
        parcel.writeInt(this.draggable ? 1 : 0);
        SemanticsPropertiesAndroid.writeHeader(parcel, 9, 4);
        parcel.writeInt(this.visible ? 1 : 0);
        SemanticsPropertiesAndroid.writeHeader(parcel, 10, 4);
        parcel.writeInt(this.flat ? 1 : 0);
        SemanticsPropertiesAndroid.writeHeader(parcel, 11, 4);
        parcel.writeFloat(this.rotation);
        SemanticsPropertiesAndroid.writeHeader(parcel, 12, 4);
        parcel.writeFloat(this.infoWindowAnchorU);
        SemanticsPropertiesAndroid.writeHeader(parcel, 13, 4);
        parcel.writeFloat(this.infoWindowAnchorV);
        SemanticsPropertiesAndroid.writeHeader(parcel, 14, 4);
        parcel.writeFloat(this.r);
        SemanticsPropertiesAndroid.writeHeader(parcel, 15, 4);
        parcel.writeFloat(this.x);
        SemanticsPropertiesAndroid.finishHeader(parcel, header);
    }
}
