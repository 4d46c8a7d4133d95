/*
 * Value object pairing a network type with a mobile subtype, and either may be null. equals,
 * hashCode and toString all use both fields, so two instances with equal fields behave the same as
 * map keys.
 */
package com.belretec.messenger.support;

public final class NetworkConnectionInfo extends ConnectionInfo {
    public final NetworkType networkType;
    public final MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ConnectionInfo) {
            ConnectionInfo other = (ConnectionInfo) obj;
            NetworkType networkType = this.networkType;
            // A null field compares equal only to null, and a non-null field uses its own equals.
            if (networkType != null ? networkType.equals(((NetworkConnectionInfo) other).networkType) : ((NetworkConnectionInfo) other).networkType == null) {
                MobileSubtype mobileSubtype = this.mobileSubtype;
                MobileSubtype otherSubtype = ((NetworkConnectionInfo) other).mobileSubtype;
                if (mobileSubtype == null ? otherSubtype == null : mobileSubtype.equals(otherSubtype)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        NetworkType networkType = this.networkType;
        // Each field's hash, 0 for null, is mixed in by XOR with 1000003 and multiplication by it.
        // With both fields null, the result is 1000003 * 1000003, which overflows int to
        // -721379959.
        int hashCode = ((networkType == null ? 0 : networkType.hashCode()) ^ 1000003) * 1000003;
        MobileSubtype mobileSubtype = this.mobileSubtype;
        return (mobileSubtype != null ? mobileSubtype.hashCode() : 0) ^ hashCode;
    }

    @Override
    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
