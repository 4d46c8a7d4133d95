/*
 * Base fragment that returns a Hilt fragment context wrapper from getContext, clones layout
 * inflaters with such a wrapper, and runs its inject step only once across attaches. inject casts
 * the generated component to ProfileComponent and this to ProfileFragment, so any other subclass
 * fails with ClassCastException on its first attach. The wrapper is created lazily, and a later
 * attach to a different activity fails the precondition check.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBaseAlt2 extends InjectedBaseFragment {
    /**
     * Built on first need by ensureComponentManager and then kept.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean getContextDisabled;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Without a host context this gives null, unless getContext was reported disabled when the
        // wrapper was created.
        if (super.getContext() == null && !this.getContextDisabled) {
            return null;
        }
        ensureComponentManager();
        return this.componentContext;
    }

    @Override
    public final void inject() {
        // Both onAttach overloads reach this method, and the flag lets only the first call
        // proceed.
        if (!this.injected) {
            this.injected = true;
            ProfileComponent profileComponent = (ProfileComponent) generatedComponent();
            ProfileFragment fragment = (ProfileFragment) this;
            profileComponent.getClass();
        }
    }

    public final void ensureComponentManager() {
        if (this.componentContext == null) {
            // The disabled flag is read from the same platform context at the same time the
            // wrapper is built.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextDisabled = HiltUtils.isGetContextDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // Passes on a first attach, or on a repeat attach to the same activity the existing
        // wrapper unwraps to; anything else throws.
        Preconditions.checkArgument(contextWrapper == null || ContextUtils.unwrap(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning keeps the original inflater's settings and gives the clone a wrapper context.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
