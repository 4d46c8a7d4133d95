package com.belretec.messenger.support

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse

// Written for FamilyGameFragment: what it calls on itself that its base does not hold.

/** The buddies' screens share one view model through their host activity. */
fun FamilyGameFragment.sharedViewModel(): BabyBuddiesSharedViewModel =
    ViewModelProvider(requireActivity())[BabyBuddiesSharedViewModel::class.java]

/** The host's loading overlay, from a flag or the view model's one-shot loading event. */
fun FamilyGameFragment.showLoading(state: Any?) {
    val show = when (state) {
        is Event<*> -> state.getContentIfNotHandled() as? Boolean
        is Boolean -> state
        else -> null
    } ?: return
    (activity as? BaseNavigationActivity)?.showLoading(show)
}

/**
 * An error message (a text or an ErrorMessage, or a one-shot holding one) as an error snackbar. The game's errorState also
 * carries a like's match (its details: FamilyGameResponseHandler case 5), which opens the celebration.
 */
fun FamilyGameFragment.showSnackbar(error: Any?) {
    val value = if (error is OneShot) error.value else error
    if (value is ProfileBabyBuddiesResponse) return showMatch(error)
    val message = value as? String ?: (value as? ErrorMessage)?.message ?: return
    if (error is OneShot && error.take() == null) return
    val root = view ?: return
    SnackbarHelper.showSnackbar(context, root, null, message, MessageType.ERROR)
}

/** The match's celebration (family_game_graph) with the arguments it reads: the family's image, name and user id, the match id. */
private fun FamilyGameFragment.showMatch(event: Any?) {
    val match = (if (event is OneShot) event.take() else event) as? ProfileBabyBuddiesResponse ?: return
    val userId = match.user_id?.toInt() ?: return
    val matchId = match.match_id ?: return
    findNavController().navigate(
        R.id.action_familyGameFragment_to_familyCelebration,
        bundleOf("imageUrl" to match.image_url, "name" to (match.name ?: ""), "userId" to userId, "matchId" to matchId)
    )
}

/**
 * The reaction buttons' swipe of the top card (GameListClickListener: ItemTouchHelper's select,
 * package-private in the library): left is a dislike, right a like, as a swipe by hand, and up a
 * super like.
 */
fun FamilyGameFragment.swipeTopCard(holder: RecyclerView.ViewHolder, direction: Int) =
    FamilyCardSwipeListener(2, this).onCardSwiped(holder.bindingAdapterPosition, direction)

/** The menu's reset confirmed (the shared resetEvent): the game's own reset, FamilyGameClickListener's kind 4. */
fun FamilyGameFragment.observeReset() = sharedViewModel().resetEvent.observe(viewLifecycleOwner) { event ->
    if (event.getContentIfNotHandled() != null) FamilyGameClickListener(this, 4).onClick(null)
}

/** The shared reloadEvent (the filter applied): the families loaded again take the stack's place. */
fun FamilyGameFragment.observeReload() = sharedViewModel().reloadEvent.observe(viewLifecycleOwner) { event ->
    if (event.getContentIfNotHandled() == null) return@observe
    adapter.submitItems(emptyList(), true)
    viewModel.loadFamiliesInitial()
}
