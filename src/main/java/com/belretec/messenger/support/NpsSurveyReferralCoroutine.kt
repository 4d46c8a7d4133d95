package com.belretec.messenger.support

/**
 * Collects the referral view model's score state with the sheet's collector.
 */
internal suspend fun collectScoreState(sheet: NpsReferralBottomSheet) {
    val state = sheet.referralViewModel.scoreState

    // Suspends for as long as collection lasts; cancel the caller to stop it.
    state.collect(ReferralScoreCollector(23, sheet))
}
