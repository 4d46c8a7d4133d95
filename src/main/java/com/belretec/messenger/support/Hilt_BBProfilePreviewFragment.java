/*
 * Adds Hilt injection to a fragment: on attach it wraps the host context in a
 * FragmentContextWrapper and then runs inject, which the injected flag limits to one run per
 * instance. getContext hands out that wrapper rather than the raw context, and layout inflaters
 * are cloned onto a wrapper as well.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BBProfilePreviewFragment extends InjectedBaseFragment {
    public FragmentContextWrapper componentManager;
    public boolean contextCreated;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only before a host context exists while contextCreated is false; otherwise
        // the wrapper is built if needed and returned.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void inject() {
        if (!injected) {
            // Set before generatedComponent is called, so a second attach skips this block even if
            // the first call threw.
            injected = true;
            BBProfilePreviewFragmentInjector injector = (BBProfilePreviewFragmentInjector) generatedComponent();
            BBProfilePreviewFragment fragment = (BBProfilePreviewFragment) this;
            injector.getClass();
        }
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Built only once; contextCreated records HiltUtils.isContextFixEnabled for the
            // context it wraps.
            componentManager = (FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCreated = HiltUtils.isContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = componentManager;
        // A wrapper from an earlier attach must resolve to this same activity, or the check fails.
        Preconditions.checkState(contextWrapper == null || ContextUnwrapper.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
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
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext((FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
