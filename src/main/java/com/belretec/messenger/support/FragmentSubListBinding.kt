/*
 * Holds the sub list screen's views as a view binding. It does no lookups of its own: the caller
 * finds every view and passes them in constructor order. Two views of the same type swapped in
 * that call would bind silently to the wrong fields. rootView and rootLayout are separate
 * parameters, so they can be different views.
 */
package com.belretec.messenger.support

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress

// Written: the binding of sub_list_fragment that SubListFragment.onCreateView builds,
// missing from the tree; the fields in the order of its constructor call. (Its helpers'
// `background`/`icon`, in SubSizeAnimationListener, are ivSubBg/ivSubView.)
class FragmentSubListBinding(
    val rootView: RelativeLayout,
    val ivPromotion: ImageView,
    val ivPromotionClose: ImageView,
    val ivSubBg: ImageView,
    val ivSubView: ImageView,
    val lytPromotion: MaterialCardView,
    val lytRegister: MaterialCardView,
    val mainList: RecyclerView,
    val placeholder: RelativeLayout,
    val progress: NorrifenProgress,
    val rootLayout: RelativeLayout,
    val subButton: CardView,
    val subDetailsContainer: FrameLayout,
    val subListHolder: LinearLayout,
    val swipeLayout: SwipeRefreshLayout,
    val toolbar: LilToolbar,
    val tpButton: CardView,
    val tvPromotion: TextView,
    val tvSubOffer: TextView,
) : ViewBinding {
    /**
     * The binding's root is rootView, not rootLayout, even though both are RelativeLayouts.
     */
    override fun getRoot(): View = rootView
}
