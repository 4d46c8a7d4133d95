/*
 * Base fragment that serves a Hilt fragment context wrapper from getContext, uses the same kind of
 * wrapper when cloning layout inflaters, and runs a one-time inject step on attach. The wrapper is
 * built lazily from the platform context and then reused, and an attach to a different activity
 * after a wrapper exists fails a precondition. inject casts this to TrialPackOverviewFragment, so
 * any other subclass throws ClassCastException on its first attach.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import dagger.hilt.android.components.FragmentComponent;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase3 extends InjectedBaseFragment {
    /**
     * Created once by ensureComponentManager and reused after that.
     */
    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean getContextDisabled;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null when the fragment has no host context, unless the helper reported
        // getContext as disabled when the wrapper was built.
        if (super.getContext() == null && !this.getContextDisabled) {
            return null;
        }
        ensureComponentManager();
        return this.componentContext;
    }

    @Override
    public final void inject() {
        // The flag limits injection to a single run, even though both onAttach overloads call this
        // method.
        if (!this.injected) {
            this.injected = true;
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            TrialPackOverviewFragment fragment = (TrialPackOverviewFragment) this;
            fragmentComponent.getClass();
        }
    }

    public final void ensureComponentManager() {
        if (this.componentContext == null) {
            // Only the first call builds the wrapper and reads the disabled flag; later calls keep
            // both values.
            this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextDisabled = HiltUtils.isGetContextDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentContext;
        // Rejects an attach to another activity while a wrapper from an earlier attach exists; a
        // first attach passes because the wrapper is still null.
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
        // The inflater is cloned with a wrapper context, so views inflated through it get that
        // wrapper as their context.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
