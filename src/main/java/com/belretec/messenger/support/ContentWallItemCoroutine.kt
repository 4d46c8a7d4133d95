/*
 * Adds one content wall item through the view model's repository; invoke suspends until addItem
 * returns and lets any exception reach the caller.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.viewmodel.contentwall.ContentWallViewModel

class ContentWallItemCoroutine(
    private val viewModel: ContentWallViewModel,
    private val item: ContentWallItem
) {
    suspend operator fun invoke() {
        viewModel.contentWallRepository.addItem(item)
    }
}
