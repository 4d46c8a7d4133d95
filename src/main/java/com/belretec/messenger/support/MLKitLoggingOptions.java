/*
 * Immutable value holding a library name, a Firelog switch and an event type, with equality over
 * all three fields. Equal objects always hash alike because hashCode mixes the same three fields.
 * A null libraryName would throw NullPointerException in equals, hashCode and toString.
 */
package com.belretec.messenger.support;

public final class MLKitLoggingOptions {

    public final String libraryName;

    public final boolean enableFirelog;

    public final int firelogEventType;

    public MLKitLoggingOptions(int firelogEventType, boolean enableFirelog, String libraryName) {
        this.libraryName = libraryName;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MLKitLoggingOptions)) {
            return false;
        }
        MLKitLoggingOptions mLKitLoggingOptions = (MLKitLoggingOptions) obj;
        if (!this.libraryName.equals(mLKitLoggingOptions.libraryName) || this.enableFirelog != mLKitLoggingOptions.enableFirelog || this.firelogEventType != mLKitLoggingOptions.firelogEventType) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The flag contributes 1231 when true and 1237 when false, as Boolean.hashCode does. For
        // example, name "x" (hash 120), true and type 2 give ((120 ^ 1000003) * 1000003 ^ 1231) *
        // 1000003 ^ 2, with int overflow wrapping.
        return ((((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ (true != this.enableFirelog ? 1237 : 1231)) * 1000003) ^ this.firelogEventType;
    }

    @Override
    public final String toString() {
        String str = this.libraryName;
        boolean enabled = this.enableFirelog;
        int eventType = this.firelogEventType;
        // The extra 84 covers the fixed text (68 chars), the longest boolean text "false" (5) and
        // the longest int text (11), so the builder never has to grow.
        StringBuilder sb = new StringBuilder(str.length() + 84);
        sb.append("MLKitLoggingOptions{libraryName=");
        sb.append(str);
        sb.append(", enableFirelog=");
        sb.append(enabled);
        sb.append(", firelogEventType=");
        sb.append(eventType);
        sb.append("}");
        return sb.toString();
    }
}
