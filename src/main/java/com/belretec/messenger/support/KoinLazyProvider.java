/*
 * Supplies a value for a SearchFragment as a Kotlin lambda with no arguments. Mode 0 returns the
 * fragment itself. Any other mode builds a flow for ServiceType from the fragment and the
 * container of the Koin scope registry that AppHolder holds.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KoinLazyProvider extends Lambda implements SupplierFunction {
    public final int mode;
    public final SearchFragment source;

    public KoinLazyProvider(SearchFragment searchFragment, int i) {
        // The 0 passed to the Lambda base is its arity, because invoke takes no arguments.
        super(0);
        this.mode = i;
        this.source = searchFragment;
    }

    @Override // com.belretec.messenger.support.SupplierFunction
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return this.source;
            default:
                TypeReference2 orCreateKotlinClass = ClassRefs.factory.getOrCreateKotlinClass(ServiceType.class);
                KoinApplication koinApplication = AppHolder.instance;
                // AppHolder.instance must be set before a non-zero mode is invoked, or Kotlin's
                // uninitialized-property error for koinApp is thrown.
                if (koinApplication != null) {
                    return FlowUtilsKt.createFlowForClass(this.source, orCreateKotlinClass, ((KoinRegistry) koinApplication.koin.scopeRegistry).container);
                }
                Intrinsics.throwUninitializedPropertyAccessException("koinApp");
                throw null;
        }
    }
}
