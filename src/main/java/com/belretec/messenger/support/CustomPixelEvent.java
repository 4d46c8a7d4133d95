/*
 * Immutable record of six nullable event fields whose constructor keeps only the arguments flagged
 * present in a bitmask; equals, hashCode and toString all cover all six fields in declaration
 * order. childSerializers has six entries, and only the fourth, at the SearchType field's
 * position, is set.
 */
package com.belretec.messenger.support;

public final class CustomPixelEvent implements EmptyMarker2 {
    public static final CustomPixelEventCompanion Companion = new CustomPixelEventCompanion();
    public static final Mf0[] childSerializers = {null, null, null, SearchType.Companion.serializer(), null, null};
    public final String id;
    public final String name;
    public final String timestamp;
    public final SearchType type;
    public final PixelDataItem context;
    public final String customData;

    /**
     * Each bit of i, from 1 up to 32, gates one argument in order; a clear bit leaves that field
     * null whatever value was passed. For example, i = 5 (bits 1 and 4) keeps id and timestamp and
     * nulls the other four, while i = 63 keeps all six.
     */
    public CustomPixelEvent(int i, String id, String name, String timestamp, SearchType type, PixelDataItem context, String customData) {
        if ((i & 1) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }
        if ((i & 2) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((i & 4) == 0) {
            this.timestamp = null;
        } else {
            this.timestamp = timestamp;
        }
        if ((i & 8) == 0) {
            this.type = null;
        } else {
            this.type = type;
        }
        if ((i & 16) == 0) {
            this.context = null;
        } else {
            this.context = context;
        }
        if ((i & 32) == 0) {
            this.customData = null;
        } else {
            this.customData = customData;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // type is compared by identity with !=, and the other five fields go through b90.a; equals
        // returns false at the first mismatch.
        if (!(obj instanceof CustomPixelEvent)) {
            return false;
        }
        CustomPixelEvent customPixelEvent = (CustomPixelEvent) obj;
        if (!b90.a(this.id, customPixelEvent.id)) {
            return false;
        }
        if (!b90.a(this.name, customPixelEvent.name)) {
            return false;
        }
        if (!b90.a(this.timestamp, customPixelEvent.timestamp)) {
            return false;
        }
        if (this.type != customPixelEvent.type) {
            return false;
        }
        if (!b90.a(this.context, customPixelEvent.context)) {
            return false;
        }
        return b90.a(this.customData, customPixelEvent.customData);
    }

    /**
     * Folds the six fields with a multiplier of 31, counting a null field as 0; all fields null
     * gives 0, and only customData set gives customData.hashCode().
     */
    public final int hashCode() {
        String str = this.id;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.name;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.timestamp;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        SearchType searchType = this.type;
        int hashCode4 = (hashCode3 + (searchType == null ? 0 : searchType.hashCode())) * 31;
        PixelDataItem pixelDataItem = this.context;
        int hashCode5 = (hashCode4 + (pixelDataItem == null ? 0 : pixelDataItem.hashCode())) * 31;
        String str4 = this.customData;
        return hashCode5 + (str4 != null ? str4.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CustomPixelEvent(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", context=");
        sb.append(this.context);
        sb.append(", customData=");
        // The last field and the closing parenthesis are handed to CodeHelpers.appendAndBuild,
        // whose result is the returned string.
        return CodeHelpers.appendAndBuild(sb, this.customData, ')');
    }
}
