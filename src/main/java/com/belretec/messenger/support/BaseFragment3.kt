package com.belretec.messenger.support

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Written (issue 6): the app's base fragment, missing from the tree. Its Hilt-generated subclasses
// (G10, H10, HiltFragmentBase8...) took their view models from the activity's graph; this base does
// the same, handing the fragment's own view models to the host activity's factory.
abstract class BaseFragment3 : Fragment() {
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
