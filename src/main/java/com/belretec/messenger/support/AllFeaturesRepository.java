/*
 * Holds an AllFeaturesService and hands out repository instances through a MarkReadMapper built
 * from ServiceFactoryFunction.FACTORY; Companion.getInstance passes the service to that mapper and
 * casts what it returns.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.api.services.AllFeaturesService;

public final class AllFeaturesRepository {
    public static final MarkReadMapper FEATURES_FACTORY = new MarkReadMapper(ServiceFactoryFunction.FACTORY);
    // Written for ServiceFactory, which asks for the one repository through the companion.
    public static final Companion Companion = new Companion();
    public final AllFeaturesService service;


    public AllFeaturesRepository(AllFeaturesService newService) {
        service = newService;
    }

    public static final class Companion {
        public AllFeaturesRepository getInstance(AllFeaturesService service) {
            // The cast assumes the mapper's factory yields an AllFeaturesRepository; any other
            // result throws ClassCastException here.
            return (AllFeaturesRepository) FEATURES_FACTORY.getInstance(service);
        }
    }
}
