/*
 * Zero-argument lambda bound to a ClaimIdentityFragment, where selector chooses what invoke
 * supplies. Case 0 gives the parcelable redirect target from the fragment arguments, case 1 the
 * invalid-email string from the binding, and case 2 the fragment itself. Any other value gives a
 * flow for NotificationSyncOwner built from the global Koin container.
 */
package com.belretec.messenger.support;

import android.os.Bundle;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ProviderLambda extends Lambda implements Function0 {
    public final ClaimIdentityFragment fragment;
    public final int selector;

    public ProviderLambda(ClaimIdentityFragment claimIdentityFragment, int i) {
        super(0);
        this.selector = i;
        this.fragment = claimIdentityFragment;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                Bundle arguments = fragment.arguments;
                // Returns null when the fragment has no arguments bundle.
                return arguments == null ? null : (NavDestination) arguments.getParcelable("redirect_target");
            case 1:
                ClaimIdentityBinding binding = fragment.getBinding();
                Intrinsics.e(binding, "binding");
                return BindingResources.stringOf(binding, R.string.dixa_invalid_email);
            case 2:
                return fragment;
            default:
                TypeReference2 kotlinClass = Reflection.factory.b(NotificationSyncOwner.class);
                KoinApplication app = AppHolder.koinApp;
                if (app != null) {
                    return FlowUtilsKt.createFlowForClass(fragment, kotlinClass, (KoinContainer) ((KoinRegistry) app.registry.scopes).container);
                }
                // Without a registered koinApp there is no container to build from, so this path
                // ends in a throw instead of returning.
                Intrinsics.n("koinApp");
                throw null;
        }
    }
}
