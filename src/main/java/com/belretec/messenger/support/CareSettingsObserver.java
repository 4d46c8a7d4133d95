/*
 * Callback for the order-history fragment's observed values, with kind choosing one of three
 * reactions: show an error snackbar, toggle a progress spinner, or refresh the list and open a
 * one-item bottom sheet. Each branch reads the fragment's binding first and throws
 * UninitializedPropertyAccessException if it has not been set, so this callback must only fire
 * while the fragment's views exist. Each branch that does not throw returns Unit.
 */
package com.belretec.messenger.support;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CareSettingsObserver extends Lambda implements Function1 {

    public CareSettingsObserver(ShopifyOrderHistoryFragment shopifyOrderHistoryFragment, int data) {
        super(1);
        this.kind = data;
        this.fragment = shopifyOrderHistoryFragment;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            // Any kind other than 0 or 1 lands here: the error comes from take() on the one-shot
            // wrapper, and a null result means there is nothing to show, so no snackbar appears.
            default: {
                final ErrorMessage error = (ErrorMessage) ((OneShot) arg).take();
                if (error != null) {
                    final ShopifyOrderHistoryFragment fragment = this.fragment;
                    final HostActivity hostActivity = fragment.requireHostActivity();
                    final FeedbackButtonsBinding binding = fragment.binding;
                    if (binding == null) {
                        // throwUninitializedPropertyAccessException always throws, so the throw
                        // null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final ConstraintLayout root = (ConstraintLayout) binding.container;
                    Intrinsics.checkNotNullExpressionValue(root, "root");
                    SnackbarUtils.show(hostActivity, root, error.title, error.message, SnackbarType.ERROR, null, 64);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final OneShot oneShot = (OneShot) arg;
                final FeedbackButtonsBinding binding = this.fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The flag is read from value directly rather than through take(); a null value
                // throws NullPointerException when unboxed.
                final boolean spinning = (Boolean) oneShot.value;
                ((NorrifenProgress) binding.superLikedIcon).setSpinning(spinning);
                return Unit.INSTANCE;
            }
            case 0: {
                Intrinsics.checkNotNullParameter((OrderReturnEvent) arg, "it");
                final ShopifyOrderHistoryFragment fragment = this.fragment;
                final FeedbackButtonsBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The list is refreshed in full before the sheet opens; a RecyclerView without an
                // adapter is skipped.
                final RecyclerView.Adapter adapter = ((RecyclerView) binding.card).getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                final MenuOption[] array = new MenuOption[1];
                final String string = fragment.getString(R.string.norrifen_app_settings_customer_care_request_return_label);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                array[0] = new MenuOption(string);
                final ArrayList options = ListUtils.asList(array);
                final Bundle arguments = new Bundle();
                // The options travel as a Serializable under the key "OptionsList", so whatever
                // reads them back must use the same key.
                arguments.putSerializable("OptionsList", options);
                final BottomBrandFragment bottomBrandFragment = new BottomBrandFragment();
                bottomBrandFragment.setArguments(arguments);
                // Shown on the parent fragment manager under the tag "bottomBrandFragment"; each
                // event creates and shows a new instance.
                bottomBrandFragment.show(fragment.getParentFragmentManager(), "bottomBrandFragment");
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;
    public final ShopifyOrderHistoryFragment fragment;
}
