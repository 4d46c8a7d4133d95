package com.belretec.messenger.support

import androidx.lifecycle.ViewModelProvider

// Written: the base of the app's bottom sheets (the NPS survey sheets), missing from the
// tree. A Material bottom sheet (BottomSheetBase) whose own view models come from the host activity's factory, as
// InjectedBaseFragment does for the screens.
abstract class BaseBottomSheetFragment : BottomSheetBase() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
