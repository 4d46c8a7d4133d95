/*
 * Click listener shared by the subscription details fragment and its product list adapter, with
 * the constructor integer choosing which kind of target it holds. When the flag is false, a click
 * does nothing. Type 0 forwards to the fragment's additional product handler. Any other type goes
 * through the adapter's fragment: the first click shows an order-in-progress dialog, and later
 * clicks call the update handler directly.
 */
package com.belretec.messenger.support;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ProductClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final boolean flag;

    public ProductClickListener(Object obj, int i, boolean z) {
        this.type = i;
        this.flag = z;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SubscriptionDetailsFragment fragment = (SubscriptionDetailsFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "$onAdditionalProductClick");
                if (this.flag) {
                    fragment.onAdditionalProductClick();
                    return;
                }
                return;
            default:
                ProductListAdapter adapter = (ProductListAdapter) this.target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                if (this.flag) {
                    SubscriptionDetailsFragment fragment2 = adapter.fragment;
                    // The flag is kept in the view model, so it outlives this listener and the
                    // dialog is offered only on the first such click.
                    if (!fragment2.getViewModel().dialogShown) {
                        fragment2.showOrderInProgressDialog(false, () -> { fragment2.onUpdateSubscriptionClicked(); return kotlin.Unit.INSTANCE; });
                        fragment2.getViewModel().dialogShown = true;
                        return;
                    } else {
                        fragment2.onUpdateSubscriptionClicked();
                        return;
                    }
                }
                return;
        }
    }
}
