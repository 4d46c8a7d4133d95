package com.belretec.messenger.support

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.NavRowItemView

// Written (missing from the tree): the names finder menu sheet's binding, with the views
// GameNavigationDialogFragment looks up in fragment_game_navigation and keeps.
class FragmentBinding(
    val rootView: ConstraintLayout,
    val favouriteHolder: NavRowItemView,
    val filterHolder: NavRowItemView,
    val matchBadgeIndicator: View,
    val matchesHolder: NavRowItemView,
    val partnerBadgeIndicator: View,
    val partnerHolder: NavRowItemView,
    val restartHolder: NavRowItemView
)
