/*
 * Immutable value holding three conversation lists, compared, hashed and printed field by field in
 * the order open, previous, bulletin board. equals and hashCode call methods on the two ArrayList
 * fields directly, so those fields must be non-null, while only bulletinBoard is checked at
 * construction.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationsState extends AbstractMarker {
    public final ArrayList openConversations;
    public final ArrayList previousConversations;
    public final List bulletinBoard;

    public ConversationsState(ArrayList arrayList, ArrayList arrayList2, List list) {
        Intrinsics.checkNotNullParameter(list, "bulletinBoard");
        this.openConversations = arrayList;
        this.previousConversations = arrayList2;
        this.bulletinBoard = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConversationsState)) {
            return false;
        }
        ConversationsState conversationsState = (ConversationsState) obj;
        // The ArrayLists use their own equals, so equal elements in the same order are needed;
        // bulletinBoard is compared through Intrinsics.areEqual.
        if (!this.openConversations.equals(conversationsState.openConversations) || !this.previousConversations.equals(conversationsState.previousConversations) || !Intrinsics.areEqual(this.bulletinBoard, conversationsState.bulletinBoard)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes as ((open*31)+previous)*31+board; with hashes 1, 2 and 3 that
        // gives (31+2)*31+3 = 1026.
        return this.bulletinBoard.hashCode() + ((this.previousConversations.hashCode() + (this.openConversations.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Success(openConversations=");
        builder.append(this.openConversations);
        builder.append(", previousConversations=");
        builder.append(this.previousConversations);
        builder.append(", bulletinBoard=");
        return builder.append(this.bulletinBoard).append(')').toString();
    }
}
