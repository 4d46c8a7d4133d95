/*
 * Supplies one of four values through a single no-argument Kotlin lambda, with switchId chosen at
 * construction deciding which. Ids 0 and 1 read the content and title strings from the fragment's
 * argument bundle. Id 2 returns the fragment itself. Any other id resolves a
 * BulletinBoardViewModel for the fragment from the root scope of the container held in AppHolder.
 */
package com.belretec.messenger.support;

import android.os.BaseBundle;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BulletinBoardValueGetter extends Lambda implements SupplierFunction {
    public final int switchId;
    public final BulletinBoardFragment fragment;

    public BulletinBoardValueGetter(BulletinBoardFragment bulletinBoardFragment, int i) {
        // Arity 0 matches invoke, which takes no arguments.
        super(0);
        this.switchId = i;
        this.fragment = bulletinBoardFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0:
                BaseBundle baseBundle = this.fragment.arguments;
                // A fragment without an argument bundle yields null here rather than an exception.
                return baseBundle == null ? null : baseBundle.getString("BULLETIN_BOARD_CONTENT");
            case 1:
                BaseBundle baseBundle2 = this.fragment.arguments;
                return baseBundle2 == null ? null : baseBundle2.getString("BULLETIN_BOARD_TITLE");
            case 2:
                return this.fragment;
            default:
                ClassReference viewModelClass = ClassRefs.factory.getKotlinClass(BulletinBoardViewModel.class);
                DiApplication koinApp = AppHolder.koinApp;
                // AppHolder.koinApp must be set before a view model id is invoked, or an
                // UninitializedPropertyAccessException is thrown.
                if (koinApp == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("koinApp");
                    throw null;
                }
                DiScope rootScope = (DiScope) ((ScopeRegistry) koinApp.container.registry).rootScope;
                return ViewModelResolver.resolve(this.fragment, viewModelClass, rootScope);
        }
    }
}
