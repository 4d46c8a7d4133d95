/*
 * Pre-draw callback that polls a view-model flag on its target activity each time a frame is about
 * to be drawn, and acts while that flag holds TRUE. Kind 0 treats the target as a
 * ShopifyConfiguratorActivity and calls onContentReady when contentReady is TRUE. Any other kind
 * treats it as a ShopifyConfiguratorTrialPackActivity, which sets a result with an empty Intent
 * and finishes when closeRequested is TRUE.
 */
package com.belretec.messenger.support;

import android.content.Intent;
import android.view.ViewTreeObserver;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ShopifyConfiguratorActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ShopifyConfiguratorTrialPackActivity;

public final class ActivityPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final BaseNavigationActivity target;

    public ActivityPreDrawListener(BaseNavigationActivity baseNavigationActivity, int i) {
        this.kind = i;
        this.target = baseNavigationActivity;
    }

    @Override
    public final boolean onPreDraw() {
        BaseNavigationActivity baseNavigationActivity = this.target;
        // Kind must match the class of the activity passed to the constructor, or the casts below
        // throw ClassCastException.
        switch (this.kind) {
            case 0:
                int i = ShopifyConfiguratorActivity.INIT_MARKER;
                ShopifyConfiguratorActivity shopifyConfiguratorActivity = (ShopifyConfiguratorActivity) baseNavigationActivity;
                BaseHolder.checkParameterIsNotNull(shopifyConfiguratorActivity, "this$0");
                // A null or FALSE value skips the call, and nothing resets the flag here, so the
                // callback repeats on each pre-draw while it stays TRUE.
                if (BaseHolder.areEqual(shopifyConfiguratorActivity.getConfiguratorViewModel().contentReady.currentValue(), Boolean.TRUE)) {
                    shopifyConfiguratorActivity.onContentReady();
                }
                // Returning true in both branches lets every frame draw.
                return true;
            default:
                int i2 = ShopifyConfiguratorTrialPackActivity.INIT_MARKER;
                ShopifyConfiguratorTrialPackActivity shopifyConfiguratorTrialPackActivity = (ShopifyConfiguratorTrialPackActivity) baseNavigationActivity;
                BaseHolder.checkParameterIsNotNull(shopifyConfiguratorTrialPackActivity, "this$0");
                if (BaseHolder.areEqual(shopifyConfiguratorTrialPackActivity.getTrialPackViewModel().closeRequested.currentValue(), Boolean.TRUE)) {
                    shopifyConfiguratorTrialPackActivity.setResult(-1, new Intent());
                    shopifyConfiguratorTrialPackActivity.finish();
                }
                return true;
        }
    }
}
