package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.game.cardexpanded

import androidx.lifecycle.ViewModel as BaseHandle

/**
 * Declares no members of its own; all behaviour comes from BaseHandle.
 */
class ExtendedBBCardViewModel : BaseHandle() {
}
