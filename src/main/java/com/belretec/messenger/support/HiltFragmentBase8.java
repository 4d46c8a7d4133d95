/*
 * Sets up the same Hilt wrapper for a fragment that must be an AddressFragment at runtime.
 * getContext and the layout inflater use a wrapper built from the base context. Both onAttach
 * overloads build the wrapper and then call inject, which acts only once.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.Preconditions;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragmentBase8 extends InjectedBaseFragment {
    public android.content.ContextWrapper componentManager;
    public boolean contextIsDirectBoot;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the wrapper was not made for a
        // direct-boot context.
        if (super.getContext() == null && !contextIsDirectBoot) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextIsDirectBoot = HiltUtils.isDirectBootContext(super.getContext());
        }
    }

    @Override
    public final void inject() {
        // The flag makes repeated attaches skip the casts. It is set before the casts, so a
        // failing cast is not retried.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Nothing is injected; only the casts and the null check run
        FragmentComponent component = (FragmentComponent) generatedComponent();
        AddressFragment fragment = (AddressFragment) this;
        component.getClass();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper manager = this.componentManager;
        // Reattaching with a different activity makes checkState throw IllegalStateException.
        Preconditions.checkState(manager == null || ContextUnwrapper.unwrap(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the Hilt wrapper as their context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
