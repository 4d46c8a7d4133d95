/*
 * Sets up Hilt injection for FurtherFilterFragment. Attaching builds a Context wrapper tied to
 * this fragment once and then runs inject, which the injected flag limits to a single run.
 * getContext returns that shared wrapper, and onGetLayoutInflater clones the inflater into a
 * matching wrapper so inflated views resolve through it.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_FurtherFilterFragment extends InjectedBaseFragment {
    public ContextWrapper componentManager;
    public boolean contextReady;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            FurtherFilterFragmentInjector injector = (FurtherFilterFragmentInjector) generatedComponent();
            FurtherFilterFragment furtherFilterFragment = (FurtherFilterFragment) this;
            // Nothing to inject; only the casts and the null check remain.
            injector.getClass();
        }
    }

    /**
     * The body runs once. contextReady takes the value HiltUtils.isContextFixDisabled returns for
     * the base context; when it is true, getContext keeps returning the wrapper after the base
     * context becomes null.
     */
    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = HiltUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper manager = this.componentManager;
        // componentManager is null on the first attach. On a later attach it must unwrap to the
        // same activity, or checkState fails with the message.
        Preconditions.checkState(manager == null || ContextUnwrapper.unwrap(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
