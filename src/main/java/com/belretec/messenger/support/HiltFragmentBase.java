/*
 * Applies the same context-wrapping scheme as the component fragment, but on top of
 * InjectedBaseFragment. Injection lives in inject, which both onAttach overloads call after the
 * wrapper is built. The component comes from generatedComponent in the superclass, and the casts
 * require this fragment to be a ConsentManagerFragment.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.consentmanager.ConsentManagerFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase extends InjectedBaseFragment {
    public boolean contextReady;
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper componentManager;

    @Override
    public final Context getContext() {
        // Returns null before attach only while no Hilt context has been seen; after the wrapper
        // exists and contextReady is true, the wrapper is returned.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void inject() {
        // Guards against injecting twice across repeated attaches.
        if (!injected) {
            injected = true;
            ConsentManagerInjector injector = (ConsentManagerInjector) generatedComponent();
            ConsentManagerFragment fragment = (ConsentManagerFragment) this;
            // Only null-checks the generated component
            injector.getClass();
        }
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the base context is a Hilt context; getContext reads this.
            contextReady = HiltUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper manager = componentManager;
        // A re-attach must unwrap to the same activity; a fragment moved to another activity fails
        // the state check.
        Preconditions.checkState(manager == null || ContextUnwrapper.unwrap(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Runs after ensureComponentManager, so the wrapper exists by the time injection reads the
        // component.
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so inflated views receive the component-aware context.
        return baseLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
}
