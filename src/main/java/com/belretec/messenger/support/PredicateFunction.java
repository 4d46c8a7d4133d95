/*
 * Implements a one-argument function whose behaviour is chosen by kind and bound to a target
 * QualifiedName.
 */
package com.belretec.messenger.support;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PredicateFunction extends Lambda implements Function1 {
    public final int kind;
    public final QualifiedName target;

    public PredicateFunction(QualifiedName qualifiedName, int kind) {
        super(1);
        this.kind = kind;
        this.target = qualifiedName;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 looks up the target in an ItemCollection. Any other kind acts as a predicate that
        // is true only for a non-root name whose parent equals the target, so direct children of
        // the target match while the target itself does not.
        switch (this.kind) {
            case 0:
                ItemCollection itemCollection = (ItemCollection) obj;
                Intrinsics.f(itemCollection, "it");
                return itemCollection.getEntryAt(this.target);
            default:
                QualifiedName name = (QualifiedName) obj;
                Intrinsics.f(name, "it");
                return !name.isRoot() && Intrinsics.areEqual(name.parent(), this.target);
        }
    }
}
