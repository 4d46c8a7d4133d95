package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.RetailerType;

/**
 * Written: the switch map Kotlin generates for a `when` over RetailerType, as StoreCategoryAdapter
 * reads it: ONLINE 1, OFFLINE 2, FAST 3.
 */
public final class WhenMappings {
    public static final int[] $SwitchMap$com$norrifen$app$android$lillydoonamesfinderapp$data$model$storefinder$RetailerType;

    static {
        int[] map = new int[RetailerType.values().length];
        map[RetailerType.ONLINE.ordinal()] = 1;
        map[RetailerType.OFFLINE.ordinal()] = 2;
        map[RetailerType.FAST.ordinal()] = 3;
        $SwitchMap$com$norrifen$app$android$lillydoonamesfinderapp$data$model$storefinder$RetailerType = map;
    }
}
