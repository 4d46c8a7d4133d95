package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ads.Ads

// Written: the ads dialog's report that its ad was shown, missing from the tree. The
// dialog runs it in the host activity's scope; an ad without an id is not reported.
class NameSignAdsLambda(private val ads: Ads, private val fragment: NameSignUserActivationFragment) {
    suspend operator fun invoke() {
        val adId = ads.id ?: return
        fragment.viewModel.logAdShown(adId)
    }
}
