package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.api.services.AdsService;

public final class AdsHolder {
    public final AdsService adsService;

    public static final AdsBuilder defaultBuilder = new AdsBuilder(AdsConfig.defaultConfig);

    public AdsHolder(AdsService adsService) {
        this.adsService = adsService;
    }
}
