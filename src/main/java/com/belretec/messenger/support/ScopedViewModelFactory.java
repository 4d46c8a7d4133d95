/*
 * ViewModel factory that resolves instances from a dependency scope instead of constructing them.
 * create ignores the requested class and asks the scope for the class reference held in the
 * params' value, passing null for the other two arguments.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class ScopedViewModelFactory implements ViewModelFactory {
    public final KoinContainer scope;
    public final MultiRoleAdapter viewModelParams;

    public ScopedViewModelFactory(KoinContainer scope, MultiRoleAdapter multiRoleAdapter) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.scope = scope;
        this.viewModelParams = multiRoleAdapter;
    }

    @Override
    public final BaseHandle create(Class modelClass) {
        return (BaseHandle) this.scope.resolve((ClassReference) this.viewModelParams.value, null, null);
    }
}
