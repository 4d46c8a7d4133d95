package com.belretec.messenger.support

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.midnightmadness.MidnightMadnessResponse
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.CountDownTimerView
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.NorrifenCopyView

// Written for MidnightMadnessDialogFragment and its opener, the content wall's header offer:
// the dialog's binding (TpInfoBinding's dialog form, which the tree's TpInfoBinding lacks), the members it
// calls that are missing (getMidnightMadnessData, openLink), DispatchingClickListener's case 9 (a switch
// class of many unrelated cases that can't compile) and the header that shows the ad the server runs.

/** The dialog's views (fragment_dialogue_midnight_madness). */
class MidnightMadnessBinding(
    val rootView: ScrollView,
    val btnCancel: Button,
    val ivClose: ImageView,
    val ivHeader: ImageView,
    val root: View,
    val tvDescription: TextView,
    val tvInformation: TextView,
    val tvTitle: TextView,
    val viewCopy: NorrifenCopyView,
    val viewCountDown: CountDownTimerView
)

/** The ad put in the dialog's arguments under "DATA" (the API 33 form of the read). */
fun Bundle.getMidnightMadnessData(): MidnightMadnessResponse? =
    getSerializable("DATA", MidnightMadnessResponse::class.java)

/** Opens [url] in the app that shows links; an empty or missing url opens nothing. */
fun openLink(context: Context, url: String?) {
    if (url.isNullOrEmpty()) return
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** DispatchingClickListener's case 9: a tap on the wall's header offer opens the ad's dialog. */
class MidnightMadnessClickListener(
    private val target: MidnightMadnessResponse,
    private val payload: ContentWallFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val midnightMadnessDialogFragment = MidnightMadnessDialogFragment()
        val bundle = Bundle()
        bundle.putSerializable("DATA", target)
        midnightMadnessDialogFragment.arguments = bundle
        midnightMadnessDialogFragment.show(payload.childFragmentManager, MidnightMadnessDialogFragment::class.java.simpleName)
    }
}

/**
 * The wall's header offer: the ad the server runs now (AdsService) shows in the header's timer,
 * counting down to its end, when the timer hides again; a tap on it opens the dialog. Without an ad
 * (or when the call fails) the header stays hidden. adState is left alone: the wall's subscription
 * buttons read it as another version's SubResponse.
 */
suspend fun ContentWallFragment.showMidnightMadnessHeader() {
    val response = runCatching { getViewModel().loadMidnightMadnessAd() }.getOrNull() ?: return
    val ad = response.body()
    if (!response.isSuccessful || ad == null) return
    val header = binding.badge
    val timer = binding.header as CountDownTimerView
    timer.setOnCountDownFinished { header.visibility = View.GONE }
    header.setOnClickListener(MidnightMadnessClickListener(ad, this))
    header.visibility = View.VISIBLE
    val endAt = ad.end_at
    if (endAt != null) timer.startCountdown(DateFormatter.toEpochSeconds(endAt) * 1000)
}
