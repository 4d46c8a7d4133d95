package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.game.cardexpanded

import com.belretec.messenger.support.BaseHandle

/**
 * Declares no members of its own; all behaviour comes from BaseHandle.
 */
class ExtendedBBCardViewModel : BaseHandle() {
}
