package com.belretec.messenger.support

import android.animation.ValueAnimator
import android.view.View
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameResponse
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.favourite.FavouriteViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.matches.MatchesViewModel

// Written (not in the first commit): the small classes MatchesAdapter's rows use.

/** A row's star `index` (0 to 2) rates the name `index + 1` (FavouriteViewModel.rateName) and shows it. */
class RatingClickListener(val holder: NameViewHolder, val favouriteViewModel: FavouriteViewModel?, val index: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val name = holder.data ?: return
        holder.showRating(index + 1)
        favouriteViewModel?.rateName(index + 1, name.id)
    }
}

/**
 * A long press on a favourite asks whether to remove it (the first commit's removal dialog, whose yes is
 * ActionClickListener4's removal case, out): yes removes it (FavouriteViewModel.removeName). On a match it
 * selects the matches (MatchesViewModel.matchSelected: the share and remove controls).
 */
class MatchLongClickListener(
    val holder: NameViewHolder,
    val matchesViewModel: MatchesViewModel?,
    val favouriteViewModel: FavouriteViewModel?
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val favourites = favouriteViewModel
        val name = holder.data
        if (favourites == null || name == null) {
            matchesViewModel?.matchSelected?.value = true
            return true
        }
        val context = view.context
        DialogHelper.showDialog(context, context.getString(R.string.remove_name_question, name.name), context.getString(R.string.delete),
            context.getString(R.string.close), null, { _, _ -> favourites.removeName(name) }, null, null)
        return true
    }
}

/**
 * ClickListenerDispatcher's case 7 (a switch class, out), under its own name: a row's click opens the
 * name's details, the app's name-detail screen (BaseNavigationActivity.openNameDetail), for names with
 * no created_at.
 */
class MatchRowClickListener(
    val holder: NameViewHolder,
    val matchesViewModel: MatchesViewModel?,
    val favouriteViewModel: FavouriteViewModel?
) : View.OnClickListener {
    override fun onClick(view: View) {
        val name = holder.data ?: return
        if (name.created_at != null) return
        val id = (if (holder.isMatch) name.name_id else name.id) ?: return
        (view.context as? BaseNavigationActivity)?.openNameDetail(id)
    }
}

/** AnimationUpdateListener's kind 0 (its other kind needs the chat's message binding, out): the row's colour fade. */
class ColorFadeListener(val view: View, val animator: ValueAnimator) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.setBackgroundColor(animator.animatedValue as Int)
    }
}

/** The names' order by name, ignoring case (27: the first order, 28 and 29: the sorter's A-Z and Z-A). */
class ItemComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        ((a as NameResponse).name ?: "").compareTo((b as NameResponse).name ?: "", ignoreCase = true)
}

/** The names' order by when they matched (created_at; 0 newest first once reversed, 1 oldest first). */
class MatchComparator(val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        ((a as NameResponse).created_at ?: "").compareTo((b as NameResponse).created_at ?: "")
}
