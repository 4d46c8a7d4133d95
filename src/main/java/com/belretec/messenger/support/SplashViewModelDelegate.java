/*
 * Supplies one of three SplashActivity view model pieces as a no-argument function. Selector 0
 * returns the default factory, 1 returns the ViewModelStore, and any other value returns the
 * default CreationExtras. The activity is queried only when invoke runs, so the values come from
 * that moment, not from construction.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.splash.SplashActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStore;

public final class SplashViewModelDelegate extends Lambda implements Function0 {
    public final SplashActivity activity;
    public final int selector;

    public SplashViewModelDelegate(SplashActivity splashActivity, int id0) {
        // The 0 passed to Lambda records the function's arity of zero.
        super(0);
        selector = id0;

        activity = splashActivity;
    }

    @Override
    public final Object invoke() {

        switch (selector) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                ViewModelStore viewModelStore = activity.getViewModelStore();
                // A null result makes the check throw NullPointerException with the given text;
                // case 0 returns its value without such a check.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            default:
                CreationExtras creationExtrasInvoke = activity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(creationExtrasInvoke, "this.defaultViewModelCreationExtras");
                return creationExtrasInvoke;
        }
    }
}
