/*
 * Immutable record of the OS release string, the code name and a rooted flag, with value equality
 * and a hash over all three.
 */
package com.belretec.messenger.support;

public final class OsData {
    public final String osCodeName;
    public final String osRelease;
    public final boolean isRooted;

    public OsData(String version, String codeName, boolean isRooted) {
        // Both strings are required. version is checked before codeName, so when both are null the
        // exception message is Null osRelease.
        if (version != null) {
            this.osRelease = version;
            if (codeName != null) {
                this.osCodeName = codeName;
                this.isRooted = isRooted;
                return;
            } else {
                throw new NullPointerException("Null osCodeName");
            }
        }
        throw new NullPointerException("Null osRelease");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OsData) {
            OsData osData = (OsData) obj;
            if (this.osRelease.equals(osData.osRelease) && this.osCodeName.equals(osData.osCodeName) && this.isRooted == osData.isRooted) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same XOR-and-multiply-by-1000003 chain as FilesPayload. The flag adds 1231 when
        // true and 1237 when false, the same pair Boolean.hashCode uses.
        int iHashCode = (((this.osRelease.hashCode() ^ 1000003) * 1000003) ^ this.osCodeName.hashCode()) * 1000003;
        int i;
        if (this.isRooted) {
            i = 1231;
        } else {
            i = 1237;
        }
        return iHashCode ^ i;
    }

    @Override
    public final String toString() {
        return "OsData{osRelease=" + this.osRelease + ", osCodeName=" + this.osCodeName + ", isRooted=" + this.isRooted + "}";
    }
}
