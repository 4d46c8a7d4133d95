/*
 * Collects postponeViewModel.events and shows the matching postpone message, or dismisses the
 * dialog on cancel. On a successful postpone callback it stops the postpone flow before the view
 * model replaces the fragment.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.subdetails.postpone.PostponeSubscriptionDialogFragment

internal suspend fun PostponeSubscriptionDialogFragment.postponeCollect() {
    postponeViewModel.events.collect {
        when (it) {
            is PostponeEvent.ShowOneMonthMessage -> showOneMonthMessage()
            is PostponeEvent.ShowThreeMonthMessage -> showThreeMonthMessage()
            is PostponeEvent.ShowMoreBnfitMessage -> showMoreBenefitsMessage()
            is PostponeEvent.PostponeCallBackSuccess -> {
                postponeViewModel.stopFlow(Constants.ORIGIN_POSTPONE)
                postponeViewModel.replaceFragment()
            }
            is PostponeEvent.CancelDialog -> dismiss()
        }
    }
}
