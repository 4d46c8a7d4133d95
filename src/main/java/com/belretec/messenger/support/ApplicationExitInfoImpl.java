/*
 * Immutable record of one process exit: the constructor stores nine values, and equals, hashCode
 * and toString read the same fields, so two records with equal fields compare equal and hash
 * alike. processName must be non-null because equals and hashCode call methods on it. traceFile
 * and buildIdMappingForArch may be null, and both methods treat two nulls as equal.
 */
package com.belretec.messenger.support;

import java.util.List;

public final class ApplicationExitInfoImpl extends ApplicationExitInfo {
    public final int pid;
    public final String processName;
    public final int reasonCode;
    public final int importance;
    public final long pss;
    public final long rss;
    public final long timestamp;
    public final String traceFile;
    public final List buildIdMappingForArch;

    /**
     * Arguments map in order to pid, processName, reasonCode, importance, pss, rss, timestamp,
     * traceFile and buildIdMappingForArch.
     */
    public ApplicationExitInfoImpl(int i, String str, int i2, int i3, long j, long j2, long j3, String str2, List list) {
        this.pid = i;
        this.processName = str;
        this.reasonCode = i2;
        this.importance = i3;
        this.pss = j;
        this.rss = j2;
        this.timestamp = j3;
        this.traceFile = str2;
        this.buildIdMappingForArch = list;
    }

    @Override
    public final boolean equals(Object obj) {
        ApplicationExitInfoImpl applicationExitInfoImpl;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ApplicationExitInfo)) {
            return false;
        }
        ApplicationExitInfo other = (ApplicationExitInfo) obj;
        // The int and long fields and processName are compared first, and any mismatch returns
        // false before the nullable fields are looked at.
        if (this.pid != ((ApplicationExitInfoImpl) other).pid || !this.processName.equals((applicationExitInfoImpl = (ApplicationExitInfoImpl) other).processName) || this.reasonCode != applicationExitInfoImpl.reasonCode || this.importance != applicationExitInfoImpl.importance || this.pss != applicationExitInfoImpl.pss || this.rss != applicationExitInfoImpl.rss || this.timestamp != applicationExitInfoImpl.timestamp) {
            return false;
        }
        String str = applicationExitInfoImpl.traceFile;
        String str2 = this.traceFile;
        // A null traceFile matches only another null traceFile.
        if (str2 == null) {
            if (str != null) {
                return false;
            }
        } else if (!str2.equals(str)) {
            return false;
        }
        List list = applicationExitInfoImpl.buildIdMappingForArch;
        List list2 = this.buildIdMappingForArch;
        return list2 == null ? list == null : list2.equals(list);
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as (h ^ fieldHash) * 1000003, starting from pid ^ 1000003. For
        // example, pid 1 gives 1 ^ 1000003 = 1000002, which is multiplied by 1000003 before
        // processName is mixed in.
        int iHashCode = (((((((this.pid ^ 1000003) * 1000003) ^ this.processName.hashCode()) * 1000003) ^ this.reasonCode) * 1000003) ^ this.importance) * 1000003;
        long j = this.pss;
        long j2 = this.rss;
        long j3 = this.timestamp;
        // Each long becomes an int by XOR of its high and low 32 bits, the same reduction
        // Long.hashCode uses.
        int i = (((((iHashCode ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ ((int) (j3 ^ (j3 >>> 32)))) * 1000003;
        String str = this.traceFile;
        // A null traceFile or null list adds 0, which keeps hashCode consistent with the null
        // handling in equals.
        int iHashCode2 = (i ^ (str == null ? 0 : str.hashCode())) * 1000003;
        List list = this.buildIdMappingForArch;
        return iHashCode2 ^ (list != null ? list.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ApplicationExitInfo{pid=" + this.pid + ", processName=" + this.processName + ", reasonCode=" + this.reasonCode + ", importance=" + this.importance + ", pss=" + this.pss + ", rss=" + this.rss + ", timestamp=" + this.timestamp + ", traceFile=" + this.traceFile + ", buildIdMappingForArch=" + this.buildIdMappingForArch + "}";
    }
}
