package com.belretec.messenger.support

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import kotlinx.coroutines.launch

/**
 * Written: the family game's card swipe (FamilyGameFragment's `SwipeCardCallback(true,
 * CardSwipeListener(2, this))`; the tree's SwipeCardCallback draws the swipe but is no
 * ItemTouchHelper.Callback and has no onSwiped). A card swiped right is a like, left a dislike.
 */
class FamilyGameSwipeCallback(
    val enabled: Boolean,
    val swipeListener: FamilyCardSwipeListener,
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(0, if (enabled) ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT else 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        swipeListener.onCardSwiped(viewHolder.bindingAdapterPosition, direction)
    }
}

/**
 * Written: TaggedHolder kind 2's role for the family game (kind is 2): a swiped card's reaction
 * goes to the server by its family's user_id (family/react; up, from the super like button:
 * family/superlike), then the stack moves on
 * (TaggedHolder kind 2's loadMoreNames: refreshCards).
 */
class FamilyCardSwipeListener(val kind: Int, val fragment: FamilyGameFragment) {

    fun onCardSwiped(position: Int, direction: Int) {
        val family = fragment.adapter.items.getOrNull(position) as? ProfileBabyBuddiesResponse
        if (direction == ItemTouchHelper.UP) {
            family?.let { fragment.viewModel.viewModelScope.launch { superLikeCoroutine(it, fragment.viewModel) } }
        } else {
            family?.user_id?.let { fragment.viewModel.reactToFamily(it, direction == ItemTouchHelper.RIGHT) }
        }
        FamilyGameFragment.maybeShowNps(fragment)
        fragment.refreshCards()
    }
}
