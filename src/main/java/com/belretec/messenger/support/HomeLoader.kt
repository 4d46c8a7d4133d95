/*
 * Suspends until the view model's loader finishes its load call.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.vm.HomeViewModel

class HomeLoader(private val viewModel: HomeViewModel) {
    suspend fun run() {
        viewModel.loader.load()
    }
}
