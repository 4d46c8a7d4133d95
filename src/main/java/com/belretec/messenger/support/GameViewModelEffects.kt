package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.game.FamilyGameViewModel

// Written (not in the first commit): the family game's one-off effects, as FamilyGameFragment's
// collectors read them from FamilyGameViewModel's navigationEvents (viewModelEffect) and
// reactionEvents (reactionEffect); only the cases and members they read.
sealed class GameViewModelEffect {
    /** Subscribed to the game's updates: the fragment reloads the notifications of [model]. */
    class APISubscribe(val model: FamilyGameViewModel) : GameViewModelEffect()
    object APIUnsubscribe : GameViewModelEffect()
}

sealed class GameViewModelReaction {
    /** A page failed to load; the card at [index], if any, goes. */
    class FetchError(val index: Int?) : GameViewModelReaction()
    /** A card's family was fetched again: it goes back at [index] with its [reaction]. */
    class FetchResponse(val index: Int, val reaction: Boolean, val requestModel: Any?) : GameViewModelReaction()
    /** A reaction failed: the card at [index], if any, comes back. */
    class ReactionError(val index: Int?) : GameViewModelReaction()
    class ReactionResponse(val index: Int?) : GameViewModelReaction()
    /** Every card comes back to its place. */
    object ResetCard : GameViewModelReaction()
}
