/*
 * Parcelable record of a named user attribute with a timestamp, a source and a value held as a
 * Long, a Double or a String. The constructors either convert a version-1 Float to Double or sort
 * an arbitrary Object by its type. getValue returns the first non-null value in the order long,
 * double, string. writeToParcel emits numbered fields through ParcelWriter.
 */
package com.belretec.messenger.support;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserAttribute extends ParcelableBase2 {
    public static final Parcelable.Creator<UserAttribute> CREATOR = new CreatorFactory(15);

    public final int version;

    public final String name;

    public final long timestamp;

    public final Long longValue;

    public final String stringValue;

    public final String source;

    public final Double doubleValue;

    /**
     * Nothing here stops several values from being set at once; getValue then returns the one that
     * comes first in its long, double, string order.
     */
    public UserAttribute(int version, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String source, Double doubleValue) {
        this.version = version;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        // Version 1 stored floating point values as Float.
        if (version == 1) {
            // For example, version 1 with 1.5f stores 1.5, and 0.1f stores 0.10000000149011612.
            // Any other version ignores floatValue and keeps doubleValue.
            this.doubleValue = floatValue != null ? Double.valueOf(floatValue.doubleValue()) : null;
        } else {
            this.doubleValue = doubleValue;
        }
        this.stringValue = stringValue;
        this.source = source;
    }

    public final Object getValue() {
        Long l2 = this.longValue;
        if (l2 != null) {
            return l2;
        }
        Double d2 = this.doubleValue;
        if (d2 != null) {
            return d2;
        }
        String str = this.stringValue;
        if (str != null) {
            return str;
        }
        return null;
    }

    public final void writeToParcel(Parcel parcel, int i2) {
        // The block opened with beginObject must be closed by finishObject with the same start.
        // longValue and doubleValue get a field header only when they are non-null, so a null
        // value leaves no trace in the parcel.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.writeFieldHeader(parcel, 3, 8);
        parcel.writeLong(this.timestamp);
        Long l2 = this.longValue;
        if (l2 != null) {
            ParcelWriter.writeFieldHeader(parcel, 4, 8);
            parcel.writeLong(l2.longValue());
        }
        ParcelWriter.writeString(parcel, 6, this.stringValue);
        ParcelWriter.writeString(parcel, 7, this.source);
        Double d2 = this.doubleValue;
        if (d2 != null) {
            ParcelWriter.writeFieldHeader(parcel, 8, 8);
            parcel.writeDouble(d2.doubleValue());
        }
        ParcelWriter.finishObject(parcel, start);
    }

    public UserAttribute(RawUserAttribute attribute) {
        // Delegates using the raw attribute's timestamp, value, name and source.
        this(attribute.timestamp, attribute.value, attribute.name, attribute.source);
    }

    /**
     * name must be non-empty, and version is always 2. Only null, Long, String and Double values
     * are accepted, so 5L is stored, while an Integer 5 or any Float throws
     * IllegalArgumentException.
     */
    public UserAttribute(long timestamp, Object value, String name, String source) {
        ValidationUtils.checkNotEmpty(name);
        this.version = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.source = source;
        if (value == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof Long) {
            this.longValue = (Long) value;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) value;
        } else if (value instanceof Double) {
            this.longValue = null;
            this.doubleValue = (Double) value;
            this.stringValue = null;
        } else {
            throw new IllegalArgumentException("User attribute given of un-supported type");
        }
    }
}
