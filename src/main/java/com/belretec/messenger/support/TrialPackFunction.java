/*
 * Zero-argument function bound to one trial pack activity, whose result depends on kind. Kind 0
 * shows a confirmation dialog built from the activity's leave-question and button strings and
 * returns Unit. Kinds 1 and 2 return the activity's default ViewModel factory and its
 * ViewModelStore. Any other value returns its default creation extras.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ShopifyConfiguratorTrialPackActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TrialPackFunction extends Lambda implements Function0 {
    public final int kind;
    public final ShopifyConfiguratorTrialPackActivity activity;

    public TrialPackFunction(ShopifyConfiguratorTrialPackActivity shopifyConfiguratorTrialPackActivity, int i) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.kind = i;
        this.activity = shopifyConfiguratorTrialPackActivity;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ShopifyConfiguratorTrialPackActivity shopifyConfiguratorTrialPackActivity = this.activity;
                // Strings are looked up on each invoke from the activity's resources, not when the
                // function is created.
                String string = shopifyConfiguratorTrialPackActivity.getResources().getString(R.string.norrifen_app_configurator_leave_question);
                Intrinsics.e(string, "getString(...)");
                String string2 = shopifyConfiguratorTrialPackActivity.getResources().getString(R.string.norrifen_app_configurator_leave_leave_button);
                Intrinsics.e(string2, "getString(...)");
                // Two callbacks follow the three texts: ActionCallback(0), and a
                // TrialPackClickListener tied to this activity with code 7; the last two arguments
                // are null.
                DialogHelper.showDialog(shopifyConfiguratorTrialPackActivity, string, string2, shopifyConfiguratorTrialPackActivity.getResources().getString(R.string.norrifen_app_configurator_leave_continue_button), new ActionCallback(0), new TrialPackClickListener(shopifyConfiguratorTrialPackActivity, 7), null, null);
                return Unit.INSTANCE;
            case 1:
                return this.activity.getDefaultViewModelProviderFactory();
            case 2:
                ViewModelStore viewModelStore = this.activity.getViewModelStore();
                Intrinsics.e(viewModelStore, "viewModelStore");
                return viewModelStore;
            // Covers 3 and every other value, including negatives, so an unexpected kind still
            // returns creation extras rather than failing.
            default:
                CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
                Intrinsics.e(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
        }
    }
}
