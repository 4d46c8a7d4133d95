/*
 * Fragment base that hands out a wrapped context instead of the raw host context. The wrapper is
 * built from the host context on first need and then reused, and layout inflaters are cloned onto
 * a wrapper. Both attach callbacks build the wrapper, and a shared flag makes the injection block
 * run only once. The component holder is created lazily under a lock and shared by later calls,
 * while view models come from the host activity's factory.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import android.view.LayoutInflater;
import dagger.hilt.internal.Preconditions;

/**
 * Base fragment that routes its context, layout inflater and view model factory through Hilt.
 */
public abstract class BaseHiltFragment extends ActivityBase
        implements GeneratedComponentOwner {

    /**
     * Wrapper returned by getContext; it stays null until ensureComponentManager first runs.
     */
    public android.content.ContextWrapper componentManager;
    public boolean contextInitialized;
    public volatile ContextUnwrapper component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no host context and no recorded flag, callers get null rather than a wrapper around
        // a null context.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the host context when the wrapper is created; once true, getContext
            // returns the wrapper even if the host context is later null.
            contextInitialized = HiltUtils.readContextFlag(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // Marks the attach callback as handled for the superclass.
        calledSuper = true;
        android.content.ContextWrapper manager = componentManager;
        // A wrapper from an earlier attach must resolve to this same activity; attaching to a
        // different one throws IllegalStateException.
        Preconditions.checkState(manager == null || ContextUnwrapper.findActivity(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentManager();
        // One-time injection hook.
        if (!injected) {
            // Set before the block's work, so whichever onAttach overload runs second skips it.
            injected = true;
            FragmentComponentImpl entryPoint = (FragmentComponentImpl) generatedComponent();
            ParentFragment parent = (ParentFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // One-time injection hook.
        if (!injected) {
            injected = true;
            FragmentComponentImpl entryPoint = (FragmentComponentImpl) generatedComponent();
            ParentFragment parent = (ParentFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component holder with double-checked locking.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    // The volatile field and the second null check under the lock mean concurrent
                    // first callers end up sharing one holder.
                    component = new ContextUnwrapper(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return requireActivity().getDefaultViewModelProviderFactory();
    }
}
