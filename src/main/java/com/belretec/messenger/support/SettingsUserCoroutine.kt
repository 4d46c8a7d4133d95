/*
 * Saves the user's nested data when it is non-null, then emits a refresh trigger on the view model
 * even for null input.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUser
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.MainSettingsViewModel

class SettingsUserCoroutine(
    private val viewModel: MainSettingsViewModel
) {
    suspend operator fun invoke(data: CurrentUser?) {
        data?.data?.let { saveUserProfile(it) }
        viewModel.refreshTrigger.emit(Unit)
    }
}
