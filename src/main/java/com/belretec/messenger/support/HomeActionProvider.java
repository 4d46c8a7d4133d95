/*
 * A no-argument function object whose action code chooses what it does against one HomeActivity.
 * Action 0 opens a share chooser with the invite text and returns Unit. Actions 1 and 2 return the
 * activity's view model factory and view model store. Any other code returns its default creation
 * extras.
 */
package com.belretec.messenger.support;

import android.content.Intent;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeActionProvider extends Lambda implements SupplierFunction {
    public final int action;
    public final HomeActivity activity;

    public HomeActionProvider(HomeActivity homeActivity, int i) {
        // Arity 0 is passed to Lambda, matching invoke, which takes no arguments.
        super(0);
        action = i;
        activity = homeActivity;
    }

    @Override
    public final Object invoke() {
        HomeActivity activity = this.activity;
        switch (this.action) {
            case 0:
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setFlags(268435456);
                intent.putExtra("android.intent.extra.TEXT", activity.getString(R.string.norrifen_app_family_beta_feedback_invite_friends_share_text));
                intent.setType("text/plain");
                // The share intent is wrapped in a chooser, so the user picks the target app each
                // time.
                activity.startActivity(Intent.createChooser(intent, "Share with"));
                return Unit.INSTANCE;
            case 1:
                return activity.getDefaultViewModelProviderFactory();
            case 2:
                ViewModelStore viewModelStore = activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            // Every action value other than 0, 1 and 2, negative ones included, lands here.
            default:
                CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
        }
    }
}
