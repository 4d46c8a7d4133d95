/*
 * Click listener for the subscription tabs that tells the owning BrandInfoFragment which product
 * collection to show. Tab index 0 selects PREMIUM and any other index, including negative ones,
 * selects GREEN, so only two collections are reachable.
 */
package com.belretec.messenger.support;

import android.view.View;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscription.SubscriptionMainProductCollectionType;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionTabClickListener implements View.OnClickListener {
    public final int $tabIndex;
    public final BrandInfoFragment this$0;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$tabIndex) {
            case 0: {
                BrandInfoFragment fragment = this.this$0;
                // Fails with an exception naming this$0 if the listener was built with a null
                // fragment.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.selectProductCollection(SubscriptionMainProductCollectionType.PREMIUM);
                return;
            }
            default: {
                BrandInfoFragment fragment = this.this$0;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.selectProductCollection(SubscriptionMainProductCollectionType.GREEN);
                return;
            }
        }
    }

    public SubscriptionTabClickListener(BrandInfoFragment brandInfoFragment, int i) {
        this.$tabIndex = i;
        this.this$0 = brandInfoFragment;
    }
}
