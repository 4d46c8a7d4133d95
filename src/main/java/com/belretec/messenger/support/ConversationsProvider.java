/*
 * Zero-argument function whose kind chooses what it yields for the previous-conversations
 * fragment: the parcelable list stored in its bundle under previous_conversations, the fragment
 * itself, or a PreviousConversationsViewModel resolved through the Koin root scope with the
 * fragment as owner.
 */
package com.belretec.messenger.support;

import android.os.Bundle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ConversationsProvider extends Lambda implements Function0 {
    public final int kind;
    public final PreviousConversationsFragment owner;

    public ConversationsProvider(PreviousConversationsFragment previousConversationsFragment, int i) {
        super(0);
        this.kind = i;
        this.owner = previousConversationsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Bundle inputData = this.owner.g;
                // A missing bundle yields null rather than an empty list, so callers must handle
                // null.
                if (inputData == null) {
                    return null;
                }
                return inputData.getParcelableArrayList("previous_conversations");
            case 1:
                return this.owner;
            default: {
                KClass viewModelClass = Reflection.factory.getOrCreateKotlinClass(PreviousConversationsViewModel.class);
                bh0 koinApp = KoinAppHolder.koinApp;
                // Koin must be started before any kind other than 0 or 1 is invoked; otherwise an
                // uninitialized-property exception is thrown.
                if (koinApp == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("koinApp");
                    throw null;
                }
                SW0 rootScope = (SW0) ((FI1) koinApp.a.b).c;
                return sD1.e(this.owner, viewModelClass, rootScope);
            }
        }
    }
}
