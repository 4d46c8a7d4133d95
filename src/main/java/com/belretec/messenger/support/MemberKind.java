/*
 * Filters members by kind: DECLARED accepts a member whose kind reports isReal, and INHERITED
 * accepts a member whose kind does not.
 */
package com.belretec.messenger.support;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public enum MemberKind {
    DECLARED,
    INHERITED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public final boolean accept(ListHolder member) {
        Intrinsics.checkNotNullParameter(member, "member");
        return member.getKind().isReal() == (this == DECLARED);
    }
}
