package com.belretec.messenger.support

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer

/**
 * Written: case 1 of BindingObserver (the match profile's failed unmatch: the value is a string
 * resource id, shown as an error snackbar), until BindingObserver, a switch over other screens'
 * observers, compiles; MatchProfileFragment then points at it again.
 */
class MatchDeleteObserver(private val fragment: MatchProfileFragment, private val binding: CommentBinding) : Observer<OneShot> {
    override fun onChanged(value: OneShot) {
        val messageId = value.take() as Int? ?: return
        SnackbarHelper.show(
            fragment.requireActivity(), binding.root as CoordinatorLayout, "",
            fragment.resources.getString(messageId), MessageType.ERROR, null, 64
        )
    }
}
