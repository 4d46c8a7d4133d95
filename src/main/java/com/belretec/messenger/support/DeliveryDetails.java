/*
 * Immutable value holder for three optional delivery fields whose constructor takes a presence
 * bitmask, so a caller can mark which fields were supplied. A field whose bit is clear is stored
 * as null whatever argument was passed for it. equals returns false at the first field pair for
 * which b90.a returns false. hashCode folds the fields in declaration order with a 31 multiplier,
 * and toString prints them in that same order.
 */
package com.belretec.messenger.support;

public final class DeliveryDetails {
    public static final DeliveryDetailsCompanion Companion = new DeliveryDetailsCompanion();

    public final String additionalInfo;

    public final DeliveryLocation location;

    public final String name;

    /**
     * Bit 1 of seen0 selects additionalInfo, bit 2 location and bit 4 name; for example seen0 = 5
     * keeps additionalInfo and name and forces location to null.
     */
    public DeliveryDetails(int seen0, String additionalInfo, DeliveryLocation location, String name) {
        if ((seen0 & 1) == 0) {
            this.additionalInfo = null;
        } else {
            this.additionalInfo = additionalInfo;
        }
        if ((seen0 & 2) == 0) {
            this.location = null;
        } else {
            this.location = location;
        }
        if ((seen0 & 4) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeliveryDetails)) {
            return false;
        }
        DeliveryDetails deliveryDetails2 = (DeliveryDetails) o;
        if (!b90.a(this.additionalInfo, deliveryDetails2.additionalInfo)) {
            return false;
        }
        if (!b90.a(this.location, deliveryDetails2.location)) {
            return false;
        }
        if (!b90.a(this.name, deliveryDetails2.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // A null field counts as 0, so a record with only name set hashes to name.hashCode(),
        // because the two leading terms are 0 * 31.
        int hashCode = (this.additionalInfo == null ? 0 : this.additionalInfo.hashCode()) * 31;
        if (this.location != null) {
            i = this.location.hashCode();
        }
        int hashCode2 = (hashCode + i) * 31;
        int i2 = 0;
        if (this.name != null) {
            i2 = this.name.hashCode();
        }
        return hashCode2 + i2;
    }

    @Override
    public String toString() {
        return CodeHelpers.appendStringChar(new StringBuilder("DeliveryDetails(additionalInfo=").append(this.additionalInfo).append(", location=").append(this.location).append(", name="), this.name, ')');
    }
}
