package com.belretec.messenger.support

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar

/**
 * Written: the family game's binding (layout fragment_family_game), the form that
 * NamesignDesignItemBinding's kind-2 constructor builds, under the names FamilyGameFragment and
 * GameListClickListener read: firstName and gameFamilyRecycler are the card list, designName the
 * empty state, okButton/cancelButton its two button blocks, photoView, secondPhotoView,
 * thirdPhotoView and progress the dislike, like, retrieve and super like buttons.
 */
class FamilyGameBinding(
    val rootView: RelativeLayout,
    val designName: RelativeLayout,
    val gameFamilyRecycler: RecyclerView,
    val okButton: HolderButtonsBinding,
    val cancelButton: HolderButtonsBinding,
    val noBuddiesHolder: RelativeLayout,
    val photoView: RelativeLayout,
    val secondPhotoView: RelativeLayout,
    val thirdPhotoView: RelativeLayout,
    val progress: RelativeLayout,
    val contentView: RelativeLayout,
    val toolbar: LilToolbar,
) : ViewBinding {
    val firstName: RecyclerView get() = gameFamilyRecycler

    override fun getRoot(): View = rootView
}
