package com.belretec.messenger.support

import android.view.View

// Written from its caller (type 27, no counterpart case): tapping the family card expands it, the
// reverse of BindingClickListener: the card holder goes, the expanded holder shows.
class ViewClickListener(val type: Int, val binding: CommentBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.cardTypeHolder.visibility = View.GONE
        binding.expandedTypeHolder.visibility = View.VISIBLE
    }
}
