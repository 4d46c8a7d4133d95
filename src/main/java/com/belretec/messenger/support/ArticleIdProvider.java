/*
 * A zero-argument function whose result depends on the mode given at construction. Mode 0 reads
 * the "article_id" string from the fragment's arguments, and mode 1 returns the fragment itself.
 * Any other mode resolves an ArticleDetailsViewModel for the fragment through the root dependency
 * scope.
 */
package com.belretec.messenger.support;

import android.os.BaseBundle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArticleIdProvider extends Lambda implements Function0 {
    public final int mode;
    public final ArticleDetailsFragment fragment;

    public ArticleIdProvider(ArticleDetailsFragment articleDetailsFragment, int i) {
        super(0);
        this.mode = i;
        this.fragment = articleDetailsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                {
                    BaseBundle arguments = this.fragment.arguments;
                    // Null arguments yield null instead of an exception, and a Bundle without the
                    // key also yields null from getString.
                    return arguments == null ? null : arguments.getString("article_id");
                }
            case 1:
                return this.fragment;
            default:
                {
                    // Resolves the view model from the root Koin scope.
                    KotlinClassRef viewModelClass = ClassReferences.factory.getKotlinClass(ArticleDetailsViewModel.class);
                    KoinAppInstance koinApp = KoinStarter.koinApp;
                    // The dependency container must be started before this mode runs. Otherwise an
                    // uninitialized-property exception is thrown, and the following throw is
                    // unreachable because that call always throws.
                    if (koinApp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("koinApp");
                        throw null;
                    }
                    // The casts require the registry's root scope to be a DependencyScope; any
                    // other type fails with ClassCastException.
                    DependencyScope rootScope = (DependencyScope) ((ScopeRegistry) koinApp.koin.scopeRegistry).rootScope;
                    return ViewModelResolver.resolve(this.fragment, viewModelClass, rootScope);
                }
        }
    }
}
