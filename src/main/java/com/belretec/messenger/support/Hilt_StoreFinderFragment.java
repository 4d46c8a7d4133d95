/*
 * Supplies the store finder fragment's injection context. On attach it lazily builds a
 * FragmentComponentManager context wrapper around the host context, then performs a one-time
 * inject. getContext hands out that wrapper instead of the plain context, and layout inflation is
 * rebound to a wrapper as well. The wrapper must exist before inject runs, which is why both
 * attach overloads create it first.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_StoreFinderFragment extends InjectedBaseFragment {
    public ContextWrapper componentManager;
    public boolean contextAvailable;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Without an attached context the wrapper is only handed out when the flag allows it
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        createComponentManager();
        return componentManager;
    }

    @Override
    public final void inject() {
        // The flag makes repeat attaches skip injection; the casts fail with ClassCastException if
        // the component or this fragment is of another type.
        if (!this.injected) {
            this.injected = true;
            InjectableComponent injectableComponent = (InjectableComponent) this.generatedComponent();
            StoreFinderFragment caller = (StoreFinderFragment) this;
            injectableComponent.getClass();
        }
    }

    public final void createComponentManager() {
        if (this.componentManager == null) {
            // Built once per instance, so later calls keep the first wrapper; a fragment
            // re-attached elsewhere would still see the old context, which onAttach(Activity)
            // guards against.
            Context c = Hilt_StoreFinderFragment.super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(c, this);
            this.contextAvailable = HiltUtils.isContextFixDisabled(Hilt_StoreFinderFragment.super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(
                this.componentManager == null
                        || ContextUnwrapper.findActivity(this.componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        createComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        createComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        android.view.LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
