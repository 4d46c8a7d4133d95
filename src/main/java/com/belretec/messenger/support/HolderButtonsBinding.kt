package com.belretec.messenger.support

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBinding

/**
 * Written: the family game's two empty-state blocks (lyt_bb_empty_holder: kind 0, lyt_bb_no_buddies:
 * kind 1), each a RelativeLayout with two buttons. NamesignDesignItemBinding's family-game
 * constructor takes them as SettingsRowBinding, a class in no file.
 */
class HolderButtonsBinding(
    val rootView: RelativeLayout,
    val firstButton: Button,
    val secondButton: Button,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
