/*
 * Collects the view model's emitter flow and turns each event into an activity action: navigating
 * to a destination, showing a dialog, opening a deep link, stopping a named flow, refreshing the
 * favorites adapter or clicking a view. Because collect suspends, the call returns only when the
 * flow completes or the calling coroutine is cancelled. Events are handled one at a time in the
 * order they are emitted.
 */
package com.belretec.messenger.support

import android.app.ActivityOptions
import android.content.Intent

import androidx.core.os.bundleOf

import com.norrifen.app.android.lillydoonamesfinderapp.R

internal suspend fun MainActivity.consumeFlow() {
    viewModel.emitter.collect { event ->
        when (event) {
            is Event.GoPremium -> {
                // finish() only marks this activity to close, so the premium screen is still
                // started from it, with a scene transition built from this activity.
                finish()
                Intent(applicationContext, PremiumSplashActivity::class.java).also {
                    startActivity(it, ActivityOptions.makeSceneTransitionAnimation(this).toBundle())
                }
            }
            is Event.StopFlowEvent -> {
                NamesFinderApplication.getInstance().stopFlow(event.flowName)
            }
            is Event.OpenIdeasEvent -> {
                navigateTo(R.id.newIdeaFragment)
            }
            is Event.OpenBugsEvent -> {
                navigateTo(R.id.bugReportFragment)
            }
            is Event.OpenChat -> {
                // Only the first HomeFragment held directly by the support fragment manager is
                // asked to open chat. If none is attached, the event is dropped.
                supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.openChat()
            }
            is Event.RegisterForSub -> {
                launchDeepLink("https://app.shop.example/upgrade/choose")
            }
            is Event.LaunchSubOptions -> {
                val dialog = SubscriptionOptionsBottomSheetDialog.newInstance()
                dialog.show(supportFragmentManager, SubscriptionOptionsBottomSheetDialog.TAG)
            }
            is Event.OpenSubDetails -> {
                // The details page is opened with the subscription detail type and the personal
                // scope as arguments.
                navigateTo(
                    R.id.subscriptionDetailsFragment, bundleOf(
                    Constants.EVENT_DETAIL_TYPE to SubDetailPage.SUBSCRIPTION_DETAIL,
                    IntentExtra.EXTRA_SCOPE to SubscriptionScope.PERSONAL))
            }
            is Event.OpenAddons -> {
                navigateTo(R.id.naming_business_landing)
            }
            is Event.OpenCreateName -> {
                navigateTo(R.id.creatingNameFragment, bundleOf(IntentExtra.IS_FROM_MY_NAMES_SCREEN to event.isMyName))
            }
            is Event.OpenFeedback -> {
                navigateTo(R.id.feedbackFragment)
            }
            is Event.UpdateAdapter -> {
                // The adapter may not exist yet, and the event is ignored in that case. The list
                // comes from viewModel.favoriteNames, not from the event.
                if (favoriteAdapter != null) {
                    favoriteAdapter!!.setDataList(viewModel.favoriteNames)
                }
            }

            is Event.PerformClick -> {
                // dummyView chooses which view gets a synthetic click. It is either the binding's
                // dummy view, which is skipped if the binding or the view is null, or the view
                // model's cameraFab.
                if (event.dummyView) {
                    binding?.dummyView?.callOnClick()
                } else {
                    this@consumeFlow.viewModel.cameraFab.callOnClick()
                }
            }
        }
    }
}
