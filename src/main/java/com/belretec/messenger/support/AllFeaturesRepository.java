package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.api.services.AllFeaturesService;

public final class AllFeaturesRepository {
    public static final LazyFactory FEATURES_FACTORY = new LazyFactory(ServiceFactoryFunction.FACTORY);
    public final AllFeaturesService service;


    /**
     * Keeps the given service exactly as passed; no null check is made.
     */
    public AllFeaturesRepository(AllFeaturesService newService) {
        service = newService;
    }
}
