/*
 * Submits the NPS score chosen in the fragment unless the survey is on the PROFILE screen. The
 * locale code comes from the fragment's context, with DE's code used when there is no context or
 * no code. A positive score and a non-null screen are both required. When they are present, the
 * model is marked submitted and the rating goes out through NpsRatingSubmitter.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingType

class NpsSurveyEmojiSubmitCoroutine(
    private val fragment: NpsSurveyFragment
) {
    suspend fun invoke() {
        val model = fragment.viewModel
        val context = fragment.context
        val localeCode = if (context != null) LocaleUtils.localeCodeOrCurrent(context) else null
        val code = localeCode ?: CountryCode.DE.code
        if (model.screenState.value != RatingScreen.PROFILE) {
            val currentType = model.scoreState.value as RatingType?
            val score = currentType?.score ?: 0
            // A missing rating counts as 0, so nothing is sent until a score above 0 is chosen.
            if (score > 0) {
                val screen = model.screenState.value as RatingScreen?
                if (screen != null) {
                    model.submitted = true
                    val currentType2 = model.scoreState.value as RatingType?
                    val score2 = currentType2?.score ?: 0
                    NpsRatingSubmitter().submit(
                        model.contentRepository,
                        code,
                        screen,
                        score2,
                        null
                    )
                }
            }
        }
    }
}
