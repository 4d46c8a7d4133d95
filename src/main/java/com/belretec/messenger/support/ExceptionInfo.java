/*
 * Immutable value describing a captured exception: its type, reason, stack frames, an optional
 * cause and an overflow count. equals, hashCode and toString all cover these five fields, so two
 * instances compare equal only when every field matches.
 */
package com.belretec.messenger.support;

import java.util.List;

public final class ExceptionInfo extends ExceptionBase {

    /**
     * Holds the nested cause, or null. Equality and hashing recurse into it, so each link of a
     * cause chain adds one step.
     */
    public final ExceptionBase causedBy;
    public final List frames;
    public final int overflowCount;
    public final String reason;
    public final String type;

    /**
     * equals and hashCode dereference type and frames without null checks, so those two must not
     * be null; reason and causedBy may be null.
     */
    public ExceptionInfo(String type, String reason, List frames, ExceptionBase causedBy, int i) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExceptionBase)) {
            return false;
        }
        ExceptionBase exception = (ExceptionBase) obj;
        String reason;
        ExceptionBase causedBy;
        return this.type.equals(((ExceptionInfo) exception).type) && ((reason = this.reason) != null ? reason.equals(((ExceptionInfo) exception).reason) : ((ExceptionInfo) exception).reason == null) && this.frames.equals(((ExceptionInfo) exception).frames) && ((causedBy = this.causedBy) != null ? causedBy.equals(((ExceptionInfo) exception).causedBy) : ((ExceptionInfo) exception).causedBy == null) && this.overflowCount == ((ExceptionInfo) exception).overflowCount;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed into the running value, which is then multiplied by 1000003, so
        // field order matters. A null reason or cause contributes 0; for example, a null reason
        // leaves the running value unchanged before the next multiply.
        int hashCode = (this.type.hashCode() ^ 1000003) * 1000003;
        String str = this.reason;
        int i = 0;
        int hashCode2 = (((hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003) ^ this.frames.hashCode()) * 1000003;
        ExceptionBase exceptionBase = this.causedBy;
        if (exceptionBase != null) {
            i = exceptionBase.hashCode();
        }
        return ((hashCode2 ^ i) * 1000003) ^ this.overflowCount;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Exception{type=");
        sb.append(this.type);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", frames=");
        sb.append(this.frames);
        sb.append(", causedBy=");
        sb.append(this.causedBy);
        sb.append(", overflowCount=");
        sb.append(this.overflowCount);
        sb.append("}");
        return sb.toString();
    }
}
