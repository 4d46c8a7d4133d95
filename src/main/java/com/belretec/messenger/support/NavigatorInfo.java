/*
 * Holds four optional browser-navigator values: a cookies-enabled flag, one language, a list of
 * languages and a user agent. Value equality covers all four fields, and childSerializers supplies
 * a string-list serializer only for the third field, leaving null at the other positions.
 */
package com.belretec.messenger.support;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class NavigatorInfo {
    public static final NavigatorInfoCompanion Companion = new NavigatorInfoCompanion();
    public static final KSerializer[] childSerializers = {null, null, new ArrayListSerializer(StringSerializer.INSTANCE), null};
    public final Boolean cookieEnabled;
    public final String language;
    public final List languages;
    public final String userAgent;

    // Each bit of mask marks a field that is present; absent fields are null.
    public NavigatorInfo(int mask, Boolean bool, String str, List list, String str2) {
        // Example: mask 5 (binary 0101) keeps cookieEnabled and languages, while language and
        // userAgent become null even if values were passed.
        if ((mask & 1) == 0) {
            this.cookieEnabled = null;
        } else {
            this.cookieEnabled = bool;
        }
        if ((mask & 2) == 0) {
            this.language = null;
        } else {
            this.language = str;
        }
        if ((mask & 4) == 0) {
            this.languages = null;
        } else {
            this.languages = list;
        }
        if ((mask & 8) == 0) {
            this.userAgent = null;
        } else {
            this.userAgent = str2;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof NavigatorInfo) {
            NavigatorInfo navigatorInfo = (NavigatorInfo) obj;
            // Two instances are equal only when all four fields match, with two nulls counting as
            // equal.
            if (Intrinsics.areEqual(this.cookieEnabled, navigatorInfo.cookieEnabled) && Intrinsics.areEqual(this.language, navigatorInfo.language) && Intrinsics.areEqual(this.languages, navigatorInfo.languages) && Intrinsics.areEqual(this.userAgent, navigatorInfo.userAgent)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int cookieHash;
        Boolean bool = this.cookieEnabled;
        int userAgentHash = 0;
        if (bool == null) {
            cookieHash = 0;
        } else {
            cookieHash = bool.hashCode();
        }
        // A 31-multiplier combination in field order, with null fields counting as 0; all fields
        // null gives 0, and equal objects always hash the same.
        int result = cookieHash * 31;
        String str = this.language;
        int hashCode = (result + (str == null ? 0 : str.hashCode())) * 31;
        List list = this.languages;
        int hashCode2 = (hashCode + (list == null ? 0 : list.hashCode())) * 31;
        String str2 = this.userAgent;
        if (str2 != null) {
            userAgentHash = str2.hashCode();
        }
        return hashCode2 + userAgentHash;
    }

    @Override
    public final String toString() {
        // The label reads "Navigator", not the class name, so logs show Navigator(...).
        return "Navigator(cookieEnabled=" + this.cookieEnabled + ", language=" + this.language + ", languages=" + this.languages + ", userAgent=" + this.userAgent + ')';
    }
}
