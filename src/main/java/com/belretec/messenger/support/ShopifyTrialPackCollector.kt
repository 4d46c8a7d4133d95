/*
 * Passes a TrialPackStateHandler to viewModel.state.m; if that returns, Gt(6) is thrown, so this
 * never completes normally.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ShopifyConfiguratorTrialPackActivity

internal suspend fun ShopifyConfiguratorTrialPackActivity.collectTrialPack(): Nothing {
    viewModel.state.m(TrialPackStateHandler(this, 1))
    throw Gt(6)
}
