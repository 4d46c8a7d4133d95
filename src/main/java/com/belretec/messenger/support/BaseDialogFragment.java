package com.belretec.messenger.support;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Written: the base of the app's dialogs (and of the Hilt bases generated for them),
 * missing from the tree: androidx's DialogFragment whose own view models come from the host
 * activity's factory, the graph's, as InjectedBaseFragment does for the screens.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return requireActivity().getDefaultViewModelProviderFactory();
    }
}
