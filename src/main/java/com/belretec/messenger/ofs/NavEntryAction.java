/*
 * Function1 callback that, given a back-stack entry, raises two shared boolean flags and then
 * navigates to that entry with the stored restore-state choice and options.
 */
package com.belretec.messenger.ofs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavEntryAction extends Lambda implements Function1 {
    public final BoolRef flagA;
    public final BoolRef flagB;
    public final NavController navController;
    public final boolean restoreState;
    public final NavOptions navOptions;

    public NavEntryAction(BoolRef flagA, BoolRef flagB, NavController navController, boolean restoreState, NavOptions navOptions) {
        super(1);
        this.flagA = flagA;
        this.flagB = flagB;
        this.navController = navController;
        this.restoreState = restoreState;
        this.navOptions = navOptions;
    }

    @Override
    public final Object invoke(Object obj) {
        BackStackEntry entry = (BackStackEntry) obj;
        Intrinsics.checkNotNullParameter(entry, "entry");
        // The flags are set before navigate, so they stay true even if navigation throws.
        this.flagA.value = true;
        this.flagB.value = true;
        this.navController.navigate(entry, this.restoreState, this.navOptions);
        // Returns Unit so the object satisfies Kotlin's Function1 contract.
        return Unit.INSTANCE;
    }
}
