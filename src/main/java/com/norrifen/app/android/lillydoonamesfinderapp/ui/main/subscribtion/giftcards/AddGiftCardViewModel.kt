/*
 * An empty view model; everything it offers comes from BaseViewModel.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.giftcards

import com.belretec.messenger.support.BaseViewModel

class AddGiftCardViewModel : BaseViewModel() {
}
