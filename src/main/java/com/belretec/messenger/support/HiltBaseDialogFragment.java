/*
 * Connects a dialog fragment to a generated dependency component. A context wrapper is made lazily
 * and serves both getContext and layout inflation. The component holder is built once under a
 * lock. Both onAttach overloads share one injected flag, and view-model factories come from the
 * host activity.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseDialogFragment extends BaseDialogFragment implements GeneratedComponentOwner {

    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean hiltContext;
    public final Object componentLock = new Object();
    public volatile ContextUnwrapper componentWrapper;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no base context (before attach or after detach) this returns null, unless the flag
        // recorded when the wrapper was made is true, in which case the existing wrapper is
        // returned.
        if (super.getContext() == null && !hiltContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        // The wrapper is made once and kept, so it stays tied to the first context seen; the flag
        // beside it is recorded at that moment and never refreshed.
        if (componentManager == null) {
            Context con = super.getContext();
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(con, this);
            hiltContext = HiltUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeated attach is accepted only for the activity the existing wrapper unwraps to; any
        // other activity fails with IllegalArgumentException.
        Preconditions.checkArgument(
                componentManager == null || ContextUnwrapper.unwrap(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        // The shared flag makes this block run once per instance, whichever onAttach overload
        // comes first.
        if (!injected) {
            injected = true;
            InjectorComponent component = (InjectorComponent) generatedComponent();
            // This cast requires the instance to be a ResetNameFinderDialog, otherwise the first
            // attach throws ClassCastException.
            ResetNameFinderDialog dialog = (ResetNameFinderDialog) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            InjectorComponent component = (InjectorComponent) generatedComponent();
            ResetNameFinderDialog dialog = (ResetNameFinderDialog) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        ViewComponentManager.FragmentContextWrapper wrappedManager =
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(wrappedManager);
    }


    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once set, and the inner check
        // stops two threads from each building a holder.
        if (componentWrapper == null) {
            synchronized (componentLock) {
                if (componentWrapper == null) {
                    componentWrapper = new ContextUnwrapper(this);
                }
            }
        }
        return componentWrapper.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // requireActivity throws IllegalStateException while the fragment is not attached.
        return requireActivity().getDefaultViewModelProviderFactory();
    }

}
