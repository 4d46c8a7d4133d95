package com.belretec.messenger.support

import android.view.View

// Case 3 of ClickListenerLambda: tapping the expanded card collapses it back to the family card and
// updates the toolbar for the loaded profile.
class BindingClickListener(val binding: CommentBinding, val action: Int, val fragment: MatchProfileFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.expandedTypeHolder.visibility = View.GONE
        binding.cardTypeHolder.visibility = View.VISIBLE
        fragment.updateToolbar(fragment.getProfileViewModel().userInfoLiveData.value?.peekContent())
    }
}
