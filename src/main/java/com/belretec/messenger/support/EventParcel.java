/*
 * Carries a named event with its parameters, origin and timestamp through a Parcel. The copy
 * constructor takes name, params and origin from another instance and stamps a new time.
 * writeToParcel writes the four fields under field numbers 2 to 5 inside one object header.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class EventParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<EventParcel> CREATOR = new EventParcelCreator(10);
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;

    public EventParcel(EventParcel eventParcel, long j) {
        // A null source throws before any field is copied, and params is shared by reference, not
        // copied.
        ValidationUtils.checkNotNull(eventParcel);
        this.name = eventParcel.name;
        this.params = eventParcel.params;
        this.origin = eventParcel.origin;
        this.timestamp = j;
    }

    public final String toString() {
        String valueOf = String.valueOf(this.params);
        return "origin=" + this.origin + ",name=" + this.name + ",params=" + valueOf;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.writeParcelable(parcel, 3, this.params, i);
        ParcelWriter.writeString(parcel, 4, this.origin);
        // Field 5 is declared with an 8-byte size to match the long written raw right after it.
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.timestamp);
        // finishObject takes the position returned by beginObject, so every field write must sit
        // between these two calls.
        ParcelWriter.finishObject(parcel, header);
    }

    public EventParcel(String str, EventParams eventParams, String str2, long j) {
        this.name = str;
        this.params = eventParams;
        this.origin = str2;
        this.timestamp = j;
    }
}
