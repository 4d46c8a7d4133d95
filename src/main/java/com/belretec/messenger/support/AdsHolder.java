/*
 * Wraps an AdsService in an immutable holder and hands out a shared instance through Companion,
 * whose MarkReadMapper is given the AdsHolder constructor so it can build the holder from the
 * service passed to getInstance.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.api.services.AdsService;

public final class AdsHolder {
    public final AdsService adsService;

    public static final AdsBuilder defaultBuilder = new AdsBuilder(AdsConfig.defaultConfig);

    public AdsHolder(AdsService adsService) {
        this.adsService = adsService;
    }

    /** The one holder of the process (ServiceFactory asks for it as the other repositories do). */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private final MarkReadMapper<AdsService, AdsHolder> holder = new MarkReadMapper<>(AdsHolder::new);

        private Companion() {
        }

        public AdsHolder getInstance(AdsService adsService) {
            return holder.getInstance(adsService);
        }
    }
}
