/*
 * Zero-argument supplier whose result depends on mode. Mode 0 returns the held FrontPageFragment
 * itself. Any other mode uses FlowUtilsKt to build a value for CoroutineGateway from the fragment
 * and from the scope of the dependency application stored in AppHolder.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LazyServiceProvider extends Lambda implements SupplierFunction {
    public final int mode;
    public final FrontPageFragment fragment;

    public LazyServiceProvider(FrontPageFragment frontPageFragment, int i) {
        super(0);
        this.mode = i;
        this.fragment = frontPageFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return this.fragment;
            default: {
                ClassRef classRef = ClassRefs.INSTANCE.getOrCreateKotlinClass(CoroutineGateway.class);
                DependencyApp koinApplication = AppHolder.koinApp;
                // Using this branch before AppHolder.koinApp is set throws
                // UninitializedPropertyAccessException; the following throw is unreachable.
                if (koinApplication == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("koinApp");
                    throw null;
                }
                KoinContainer scope = (KoinContainer) ((AnyType) koinApplication.registry.context).scope;
                return FlowUtilsKt.createFlowForClass(this.fragment, classRef, scope);
            }
        }
    }
}
