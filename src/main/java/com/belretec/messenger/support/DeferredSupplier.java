/*
 * Deferred computation whose result depends on kind. Kind 0 builds a scope from a type parameter's
 * upper bounds, with a description naming the parameter. Kind 1 gathers every variable and
 * function found under each name listed by a member scope's index. Any other kind returns the
 * target as a list.
 */
package com.belretec.messenger.support;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function0;

public final class DeferredSupplier implements Function0 {
    public final int kind;

    public final Object target;

    public DeferredSupplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TypeParameterRef entry = (TypeParameterRef) this.target;
                return ErrorUtils.combineExceptions(((BoundedParameter) entry.source).getUpperBounds(), "Scope for type parameter " + ((Name) entry.name).b());
            case 1:
                NamedMemberScope scope = (NamedMemberScope) this.target;
                // Throws NullPointerException if the target is null.
                scope.getClass();
                // A set, so a member returned for several names or by both lookups appears once.
                HashSet hashSet = new HashSet();
                Iterator it = ((Set) scope.index.names.invoke()).iterator();
                while (it.hasNext()) {
                    Name name = (Name) it.next();
                    LookupMode mode = LookupMode.FOR_NON_TRACKED_SCOPE;
                    hashSet.addAll(scope.getVariables(name, mode));
                    hashSet.addAll(scope.getFunctions(name, mode));
                }
                return hashSet;
            default:
                return (List) this.target;
        }
    }
}
