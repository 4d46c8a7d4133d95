/*
 * Wraps a details load in a loading flag: it posts true, then runs migrateSuspend with a state
 * holder, a collector and a branch built for sourceId, then posts false.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details.ShopifySubDetailsViewModel

class ShopifySubDetailsLoadLambda(
    val viewModel: ShopifySubDetailsViewModel,
    val sourceId: String,
) {
    suspend operator fun invoke() {
        viewModel.loading.post(OneShot(true))
        migrateSuspend(
            ShopifySubDetailsStateHolder(viewModel, sourceId, null),
            ShopifySubDetailsCollector(viewModel, null),
            ShopifySubDetailsBranch(viewModel, 4)
        )
        // Reached only when migrateSuspend returns normally; if it throws, false is never posted.
        viewModel.loading.post(OneShot(false))
    }
}
