/*
 * Supplies one of three values for a host fragment, chosen by mode: a Navigator2 over its child
 * fragment manager, the fragment itself, or a ConversationEventHandler flow resolved from the
 * injector's root container.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements SupplierFunction {
    public final DixaHostFragment fragment;
    public final int mode;

    public FragmentProvider(DixaHostFragment fragment, int mode) {
        // Arity 0 tells the Lambda base that invoke takes no arguments.
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                androidx.fragment.app.a manager = this.fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
                return new Navigator2(manager);
            }
            case 1:
                return this.fragment;
            // Every mode other than 0 and 1 ends here; AppHolder.koinApp must already be set, or
            // an uninitialized-property exception is thrown.
            default: {
                TypeReference2 type = ClassRefs.INSTANCE.getOrCreateKotlinClass(ConversationEventHandler.class);
                InjectorApp app = AppHolder.koinApp;
                if (app == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("koinApp");
                    throw null;
                }
                KoinContainer container = (KoinContainer) ((KoinRegistry) app.core.registry).rootContainer;
                return FlowUtilsKt.createFlowForClass(this.fragment, type, container);
            }
        }
    }
}
