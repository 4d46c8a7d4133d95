/*
 * Handles clicks on the family game screen, and kind chooses the action. Kinds 0 and 1 disable
 * reactions and swipe the card at adapter position 0 with code 4 or 8, while any kind above 2
 * swipes it with code 1 and leaves reactions alone. Kind 2 restores the adapter's snapshot and
 * then plays a bounce animation on the recycler.
 */
package com.belretec.messenger.support

import android.view.View
import android.view.animation.AnimationUtils
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.belretec.messenger.support.FamilyGameBinding as NamesignDesignItemBinding
import com.belretec.messenger.support.FamilyGameCardAdapter as BabyBuddiesAdapter

/**
 * binding supplies the recycler whose position 0 holds the card to swipe, and each listener
 * instance handles one kind.
 */
public class GameListClickListener(
    public val fragment: FamilyGameFragment,
    public val binding: NamesignDesignItemBinding,
    public val kind: Int,
) : View.OnClickListener {

    override fun onClick(clickedView: View) {
        when (kind) {
            0 -> {
                fragment.setReactionsEnabled(false)
                fragment.adapter.let { adapter ->
                    if (adapter.itemCount > 0) {
                        (binding.gameFamilyRecycler).findViewHolderForAdapterPosition(0)?.let {
                            fragment.swipeTopCard(it, 4)
                        }
                    }
                }
            }

            1 -> {
                fragment.setReactionsEnabled(false)
                fragment.adapter.let { adapter ->
                    if (adapter.itemCount > 0) {
                        (binding.gameFamilyRecycler).findViewHolderForAdapterPosition(0)?.let {
                            fragment.swipeTopCard(it, 8)
                        }
                    }
                }
            }

            2 -> {
                // The cast needs a FamilyGameCardAdapter, and the snapshot is restored before the
                // bounce starts.
                val adapter = fragment.adapter as BabyBuddiesAdapter;
                adapter.restoreSnapshot()
                val recycler = binding.gameFamilyRecycler
                recycler.startAnimation(
                    AnimationUtils.loadAnimation(
                        recycler.context,
                        R.anim.bounce,
                    )
                )
            }

            else -> {
                // Unlike kinds 0 and 1, reactions are not disabled before this swipe.
                fragment.adapter.let { adapter ->
                    if (adapter.itemCount > 0) {
                        (binding.gameFamilyRecycler).findViewHolderForAdapterPosition(0)?.let {
                            fragment.swipeTopCard(it, 1)
                        }
                    }
                }
            }
        }
    }
}
