package com.belretec.messenger.ofs

import android.view.View
import com.norrifen.app.android.lillydoonamesfinderapp.util.uicomponents.GiftCardInputLayout

// GiftCardInputLayout's submit click (kind 11): hands the typed code to the submit listener, read
// at click time.
class GiftCardSubmitClickListener(
    private val submitListener: (String) -> Unit,
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 11) submitListener((target as GiftCardInputLayout).binding.promocodeImput.text.toString())
    }
}
