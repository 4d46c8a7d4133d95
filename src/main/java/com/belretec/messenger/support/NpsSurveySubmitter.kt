/*
 * Submits the NPS rating for the parent fragment's current screen. It marks the view model as
 * submitted, resolves a country code from the fragment's context and sends the screen with its
 * score. Nothing is sent when no screen is set, and a missing score is sent as 0.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen

class NpsSurveySubmitter(private val fragment: ParentFragment) {

    suspend operator fun invoke() {
        val viewModel = fragment.viewModel
        val context = fragment.context
        // Falls back to the German country code when none can be resolved
        val countryCode = (if (context != null) LocaleTags.getCountryCode(context) else null) ?: CountryCode.DE.code

        var i = 0
        // Set even when no screen is present and nothing is sent.
        viewModel.submitted = true

        val value = viewModel.screenState.getValue()
        val screen = value as RatingScreen?
        if (screen != null) {
            val value2 = viewModel.scoreState.getValue() as Int?
            if (value2 != null) {
                i = value2
            }
            NpsRequest().submit(viewModel.contentRepository, countryCode, screen, i, null)
        }
    }
}
