package com.belretec.messenger.support

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameNameResponse

// Written: the names game's helpers that SwipeFragment names and no file holds, each from its calls
// there (and, for the swipe, from TaggedHolder's name-game case of loadMoreNames, a switch class that
// can't compile).

/** The host's shared view model (filter, partner-link, reset and badge events). */
val SwipeFragment.mainViewModel: ActivitySharedViewModel
    get() = getSharedViewModel()

/** The reaction a swipe sends: right is a like (1), left a dislike (0), as the game's stand-in keeps them. */
const val NAME_LIKE = 1
const val NAME_DISLIKE = 0

/** Written: a lazy value SwipeFragment declares and never reads. */
class NameProvider

/** Written: a lazy value SwipeFragment declares and never reads. */
class SwipeHandler(val fragment: SwipeFragment)

/** Written: the game screen's view event, sent with the user's params as the other screens' events. */
object ScreenTracker {
    fun trackGameScreen() {
        EventTracker.trackEvent("namefinder_game", null, EventTracker.getUserParams())
    }
}

/**
 * Written: the game's ItemTouchHelper, which SwipeFragment's buttons also swipe with (swipe: the
 * card goes as if the user had swiped it that way).
 */
class SwipeTouchHelper(private val callback: ItemTouchHelper.Callback) : ItemTouchHelper(callback) {

    fun swipe(holder: RecyclerView.ViewHolder, direction: Int) {
        callback.onSwiped(holder, direction)
    }
}

/**
 * Written: the names game's card swipe (SwipeFragment's `SwipeCardCallback(false,
 * SwipeEventHandler(6, this))`; the tree's SwipeCardCallback draws the swipe but is no
 * ItemTouchHelper.Callback and has no onSwiped). Cards go left or right.
 */
class NameGameSwipeCallback(
    val enabled: Boolean,
    val swipeListener: SwipeEventHandler,
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(if (enabled) ItemTouchHelper.UP or ItemTouchHelper.DOWN else 0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        swipeListener.onCardSwiped(viewHolder.bindingAdapterPosition, direction)
    }
}

/**
 * Written: TaggedHolder's role for the names game (kind 6): the swiped name's reaction goes to the
 * server (GameViewModel.reactToName), then the stack moves on as TaggedHolder's loadMoreNames does
 * for the name game: the top card goes to the front of the history (adItems, at most 10, which the
 * undo button takes back from), the buttons take clicks again, and an empty stack shows the empty
 * state.
 */
class SwipeEventHandler(val kind: Int, val fragment: SwipeFragment) {

    fun onCardSwiped(position: Int, direction: Int) {
        val adapter = fragment.adapter
        val name = adapter.items.getOrNull(position) as? GameNameResponse ?: return
        name.id?.let { fragment.viewModel.reactToName(if (direction == ItemTouchHelper.RIGHT) NAME_LIKE else NAME_DISLIKE, it.toString()) }
        SwipeFragment.maybeShowNps(fragment)
        adapter.adItems.add(0, name)
        adapter.items.remove(name)
        adapter.notifyDataSetChanged()
        if (adapter.adItems.size > 10) adapter.adItems.removeAt(10)
        fragment.binding.preview.isClickable = true
        fragment.binding.cropFrame.isClickable = true
        if (adapter.itemCount == 0) fragment.setControlsEnabled(true)
    }
}

/**
 * Written: DispatchingTouchListener's kind 1 (which needs a spring animator that can't compile): the
 * empty state follows the finger sideways and goes back when it is let go.
 */
class GameTouchListener(val kind: Int, val fragment: SwipeFragment) : View.OnTouchListener {
    private var offsetX = 0f

    override fun onTouch(view: View, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> offsetX = event.rawX / 8f - view.translationX
            MotionEvent.ACTION_MOVE -> view.translationX = event.rawX / 8f - offsetX
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.animate().translationX(0f).start()
        }
        return true
    }
}

/**
 * Written: the game screen's own clicks (SwipeFragment's two-argument `GameClickListener(this, kind)`;
 * the tree's GameClickListener is its binding's three-argument one). 0 the dislike button and 1 the
 * like button swipe the top card; 2 (Home's menu icon) opens the badge sheet as the menu icon does
 * elsewhere; 3 the empty state's button brings the disliked names back; 4 its header opens the
 * filter; 5 the error screen's retry loads the game again.
 */
class GameScreenClickListener(val fragment: SwipeFragment, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.performSwipe(1)
            1 -> fragment.performSwipe(2)
            2 -> GameClickListener(fragment, fragment.binding, 1).onClick(view)
            3 -> fragment.viewModel.clearDislikes()
            4 -> (fragment.requireActivity() as BaseNavigationActivity).openNameFilter()
            else -> {
                fragment.binding.errorScreen.visibility = View.GONE
                fragment.viewModel.reload()
            }
        }
    }
}

/** Written: the game's close icon outside Home (SwipeFragment's `GameFragmentAction(this, 0)`): the host closes. */
class GameFragmentAction(val fragment: SwipeFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.requireActivity().finish()
    }
}

/**
 * Written: the game's right icon inside Home (SwipeFragment's `FragmentBindingAction(this, 11,
 * binding)`): the game's menu sheet, whose rows open matches, favourites and the partner search.
 */
class FragmentBindingAction(val fragment: SwipeFragment, val kind: Int, val binding: GameFragmentBinding) : () -> Unit {
    override fun invoke() {
        GameNavigationDialogFragment().show(fragment.childFragmentManager, "bottomFragment")
    }
}
