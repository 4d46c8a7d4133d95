package com.belretec.messenger.support

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar

/*
 * Written for BabyBuddiesAdsCardFragment (an ad card of the buddies' game shown expanded; nothing
 * opens it): the pieces it calls that are in no file (the fragment imports them by the names it uses).
 */

/** The buddies' screens' base: the shared view model of the host activity, and closing the host. */
abstract class BaseBabyBuddiesFragment : BaseFragment() {
    val sharedViewModel: BabyBuddiesSharedViewModel
        get() = ViewModelProvider(requireActivity())[BabyBuddiesSharedViewModel::class.java]

    fun finishParent() = requireActivity().finish()
}

/** The fragment's binding (layout fragment_extended_b_b_ads_card), in the order the fragment hands the views. */
class AdsCardBinding(
    val root: NestedScrollView,
    val tvActionCaption: Button,
    val tvHint: TextView,
    val tvContent: TextView,
    val tvTitle: TextView,
    val closeExpandViewButton: ConstraintLayout,
    val copyHolder: LinearLayout,
    val tvCouponCode: TextView,
    val ivImageUrl: ImageView,
    val toolbar: LilToolbar,
    val layoutType: Int,
)

/** The card's analytics state (the fragment's ViewStateHolder(2)); its listener only reads it before tracking the tap. */
class BabyBuddiesAnalyticsStateHolder(val kind: Int)
