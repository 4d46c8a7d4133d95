package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.game.cardexpanded

import androidx.lifecycle.ViewModel

/**
 * Declares no members of its own; all behaviour comes from ViewModel.
 */
class ExtendedBBCardViewModel : ViewModel() {
}
