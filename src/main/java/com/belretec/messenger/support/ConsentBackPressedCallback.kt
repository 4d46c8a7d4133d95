package com.belretec.messenger.support

import androidx.activity.OnBackPressedCallback

// Written: the entry consent screen's back handler. While enabled it takes the back press
// and does nothing, so the screen is left only through one of its choices.
class ConsentBackPressedCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
    }
}
