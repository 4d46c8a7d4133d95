package com.belretec.messenger.support;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Written: the app's fragment base, which the screens extend directly and Hilt's generated
 * fragment bases (HiltFragment*, HiltFragmentBase*, ...) extend with their onAttach/getContext
 * overrides. It is an androidx Fragment that owns the fragment's generated component: the
 * component is built once, on first use, by Hilt's FragmentComponentManager from the host
 * activity's component. inject() is the hook that the generated bases override and call on attach.
 * The fragment's own view models come from the host activity's factory, the graph's.
 */
public abstract class InjectedBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /** Injects the fragment's members; a fragment without a generated base has none. */
    public void inject() {
    }

    /** The host activity when it is the app's navigation activity, else null. */
    public final BaseNavigationActivity getNavigationActivity() {
        return getActivity() instanceof BaseNavigationActivity ? (BaseNavigationActivity) getActivity() : null;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return requireActivity().getDefaultViewModelProviderFactory();
    }
}
