package com.belretec.messenger.support

import android.content.Intent
import android.view.View
import com.norrifen.app.android.lillydoonamesfinderapp.activities.namesign.NameSignActivity

// Written (not in the first commit): the clicks of the name sign's start screen. Type 0 (the start
// button) opens the name sign (NameSignActivity); type 1 (the toolbar's left icon inside
// HomeActivity) goes back.
class NameSignClickListener(private val fragment: NameSignFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> fragment.startActivity(Intent(fragment.requireContext(), NameSignActivity::class.java))
            else -> fragment.requireActivity().onBackPressed()
        }
    }
}
