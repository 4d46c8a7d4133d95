/*
 * Renders the legal-texts view model's state into the fragment's binding: Loading shows the
 * progress bar, Text loads its HTML string as UTF-8 content, and Init does nothing.
 */
package com.belretec.messenger.support

import androidx.core.view.isVisible
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.info.LegalTextsViewModel

/**
 * Return type Nothing means this ends only by exception or cancellation.
 */
internal suspend fun LegalTextsFragment.collectLegalTexts(
    binding: LegalTextsBinding
): Nothing {
    val value: LegalTextsViewModel = viewModel
    value.uiState.collect {
        when (it) {
            is LegalTextsViewModel.State.Loading -> binding.progressBar.isVisible = true
            is LegalTextsViewModel.State.Text -> binding.text.loadDataWithBaseURL(
                null, it.content, "text/html; charset=utf-8", "UTF-8", null
            )
            is LegalTextsViewModel.State.Init -> Unit
        }
    }
}
