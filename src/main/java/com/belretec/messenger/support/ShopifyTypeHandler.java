/*
 * Two-argument callback that forwards a design selection and a product type to the configurator
 * activity's static updateProductType, then returns Unit.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.ShopifyConfiguratorActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyMainProductType;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShopifyTypeHandler extends Lambda implements Function2 {

    public ShopifyTypeHandler(ShopifyConfiguratorActivity shopifyConfiguratorActivity, int data) {
        super(2);
        this.kind = data;
        this.activity = shopifyConfiguratorActivity;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        DesignSelection selection = (DesignSelection) arg0;
        ShopifyMainProductType type = (ShopifyMainProductType)arg1;

        // Only the type is checked, and checkNotNullParameter throws if it is null; selection is
        // passed on as given, null included, and arguments of other classes fail the casts with
        // ClassCastException.
        Intrinsics.checkNotNullParameter(type, "type");
        ShopifyConfiguratorActivity.updateProductType(
                this.activity,
                selection,
                type
        );

        return Unit.INSTANCE;
    }

    public final int kind;
    public final ShopifyConfiguratorActivity activity;
}
