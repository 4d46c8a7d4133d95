/*
 * Transformer that plays one of three roles on an edit-additional-products fragment, chosen by
 * kind. Kind 0 ignores its input, sets an OK result (-1 is Activity.RESULT_OK) on the host
 * activity and finishes it. Kind 1 receives a ConfigAdditionalItem and binds it into the third
 * view with the configuration's currency code. Any other kind shows an error snackbar about the
 * maximum number of additional products. Each branch returns Unit right away and never uses the
 * continuation.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Intent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ConfigAdditionalItemsView;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrencyCode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigFlowHandler implements Transformer {
    /**
     * Fixed at construction and read only by the switch in transform: 0, 1, or any other value for
     * the error snackbar.
     */
    public final int kind;

    public final ShopifyEditAdditionalProductsFragment fragment;

    public ConfigFlowHandler(ShopifyEditAdditionalProductsFragment editAdditionalProductsFragment2, int kind) {
        this.kind = kind;
        this.fragment = editAdditionalProductsFragment2;
    }

    @Override
    public final Object transform(Object obj, Continuation continuation) {
        Activity activity;
        ShopifyEditAdditionalProductsFragment editAdditionalProductsFragment2;
        switch (this.kind) {
            case 0:
                Intent intent = new Intent();
                editAdditionalProductsFragment2 = this.fragment;
                Activity activity2 = editAdditionalProductsFragment2.getActivity();
                // The activity is fetched and null-checked separately for setResult and for
                // finish, so a detached fragment makes this branch a no-op.
                if (activity2 != null) {
                    activity2.setResult(-1, intent);
                }
                activity = editAdditionalProductsFragment2.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return Unit.a;
            case 1:
                ConfigAdditionalItem configAdditionalItem = (ConfigAdditionalItem) obj;
                editAdditionalProductsFragment2 = this.fragment;
                FragmentEditAdditionalProductsBinding itemsBinding = editAdditionalProductsFragment2.binding;
                // The binding is null whenever the fragment has no view; Intrinsics.n is then
                // called with "binding" and the throw ends the branch, so this role must only run
                // while the view exists.
                if (itemsBinding == null) {
                    Intrinsics.n("binding");
                    throw null;
                }
                CurrencyCode currencyCode = editAdditionalProductsFragment2.getViewModel().configuration.getCurrencyCode();
                ((ConfigAdditionalItemsView) itemsBinding.thirdView).bind(configAdditionalItem, currencyCode);
                return Unit.a;
            default:
                // requireActivity throws when the fragment is detached, and the cast requires the
                // host to be a BaseNavigationActivity.
                BaseNavigationActivity baseNavigationActivity = (BaseNavigationActivity) this.fragment.requireActivity();
                FragmentEditAdditionalProductsBinding pageBinding = this.fragment.binding;
                if (pageBinding == null) {
                    Intrinsics.n("binding");
                    throw null;
                }
                // The page's root ConstraintLayout is the view the error snackbar is attached to,
                // and the message is marked MessageType.ERROR.
                ConstraintLayout constraintLayoutOfPage = (ConstraintLayout) pageBinding.root;
                Intrinsics.e(constraintLayoutOfPage, "getRoot(...)");
                SnackbarHelper.p(baseNavigationActivity, constraintLayoutOfPage, this.fragment.getString(R.string.norrifen_app_configurator_max_additional_products_error_message), null, MessageType.ERROR, null, 64);
                return Unit.a;
        }
    }
}
