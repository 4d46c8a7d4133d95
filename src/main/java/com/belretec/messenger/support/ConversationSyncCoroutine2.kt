/*
 * Collects the fragment view model's sharedEvents and hands each item to a ConfigFlowHandler built
 * with this fragment and value 2.
 */
package com.belretec.messenger.support

internal data object ConversationSyncCoroutine2 {

    internal suspend fun ShopifyEditAdditionalProductsFragment.conversationSyncCoroutine2() {
        viewModel.sharedEvents.collectWith(ConfigFlowHandler(this, 2))
    }

}
