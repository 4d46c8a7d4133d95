/*
 * Maps each main product type's ordinal to a 1-based case number for switch statements: DIAPERS 1,
 * DIAPERS_GREEN 2, PANTS 3, PANTS_GREEN 4. A constant missing at runtime is skipped through
 * NoSuchFieldError.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyMainProductType;

public abstract class ShopifyProductTypeSwitch {
    public static final int[] $SwitchMap$com$norrifen$app$android$lillydoonamesfinderapp$data$model$subscriptionconfigurator$ShopifyMainProductType;

    static {
        // Sized to the enum's current constant count so every ordinal is a valid index; entries
        // left at 0 match no case.
        int[] mapping = new int[ShopifyMainProductType.values().length];
        try {
            mapping[ShopifyMainProductType.DIAPERS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShopifyMainProductType.DIAPERS_GREEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShopifyMainProductType.PANTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ShopifyMainProductType.PANTS_GREEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$norrifen$app$android$lillydoonamesfinderapp$data$model$subscriptionconfigurator$ShopifyMainProductType = mapping;
    }
}
