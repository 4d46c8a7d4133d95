/*
 * Hilt-aware base fragment that wraps the host context in a fragment component context and runs
 * one-time injection on attach. ensureComponentManager creates the wrapper lazily from the base
 * context. Both onAttach overloads create it and then call inject. getContext and layout inflation
 * both hand out that wrapped context, so views built later see the fragment's component.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltFragment14 extends InjectedBaseFragment {

    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean hasHiltContext;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attachment, with no base context and no recorded Hilt context, null is returned
        // instead of building a wrapper.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void inject() {
        // The flag makes injection run once even though both onAttach overloads call it; the cast
        // below requires this instance to be a DuplicateOverviewFragment.
        if (!injected) {
            injected = true;
            MomlifeFragmentComponent component = (MomlifeFragmentComponent) generatedComponent();
            DuplicateOverviewFragment fragment = (DuplicateOverviewFragment) this;
            // Nothing is injected; the component is only checked for null.
            component.getClass();
        }
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = HiltUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = componentManager;
        // A wrapper from an earlier attach must wrap this same activity, so reattaching a kept
        // instance to a new activity fails this check.
        Checks.checkArgumentWithMessage(wrapper == null || ContextUtils.unwrap(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped for this fragment rather than the plain inflater
        // context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
