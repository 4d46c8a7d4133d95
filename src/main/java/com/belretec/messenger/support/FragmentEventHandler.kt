package com.belretec.messenger.support

// Case 19 of MultiLambda2: the shared view model's network event (a deleted match) closes the match
// profile screen.
class FragmentEventHandler(val case: Int, val fragment: MatchProfileFragment) {
    operator fun invoke(value: Event<Boolean>?) {
        if (value?.getContentIfNotHandled() != null) {
            fragment.requireActivity().onBackPressed()
        }
    }
}
