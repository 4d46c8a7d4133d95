/*
 * A zero-argument Kotlin lambda bound to a filter fragment. Kind 0 applies the fragment's filters
 * and returns Unit; any other kind returns the fragment itself.
 */
package com.belretec.messenger.support;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class DispatchLambda extends Lambda implements SupplierFunction {
    public final int kind;
    public final BBFilterFragment owner;

    public DispatchLambda(BBFilterFragment owner, int kind) {
        // Arity 0 matches invoke(), which takes no arguments.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                this.owner.applyFilters();
                return Unit.INSTANCE;
            default:
                return this.owner;
        }
    }
}
