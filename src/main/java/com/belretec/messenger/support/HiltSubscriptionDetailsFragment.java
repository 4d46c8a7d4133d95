/*
 * Gives a fragment a lazily built Hilt context wrapper and routes its context, inflater and
 * injection through it. Either onAttach overload builds the wrapper with ensureHiltManager and
 * then calls inject, and the injected flag limits injection to one pass per instance. getContext
 * hands out the wrapper instead of the raw context, and onGetLayoutInflater clones the inflater
 * around a wrapper so that inflated views see it too.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltSubscriptionDetailsFragment extends BaseFragment {

    public android.content.ContextWrapper hiltManager;
    public boolean contextReady;

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // contextReady is only set inside ensureHiltManager, so once it is true the wrapper
        // already exists and is still returned after super.getContext() has become null.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureHiltManager();
        return hiltManager;
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            SubscriptionDetailsFragmentInjector injector = (SubscriptionDetailsFragmentInjector) generatedComponent();
            SubscriptionDetailsFragment fragment = (SubscriptionDetailsFragment) this;
            injector.getClass();
        }
    }

    public final void ensureHiltManager() {
        if (hiltManager == null) {
            Context context = super.getContext();
            // The wrapper is built once, and contextReady records whether the context passed
            // HiltUtils.isValidContext at that moment; later attaches do not refresh it.
            hiltManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            contextReady = HiltUtils.isValidContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper manager = hiltManager;
        // This check runs before ensureHiltManager, which never replaces an existing wrapper, so
        // attaching to a second activity fails here instead of silently keeping the old wrapper.
        HiltPreconditions.checkState(manager == null ||
                ContextUnwrapper.unwrap(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not " +
                        "be retained.");
        ensureHiltManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
