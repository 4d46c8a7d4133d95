/*
 * Hilt base for an injected fragment that hands out a lazily built context wrapper and injects
 * itself once on attach. ensureComponentManager builds the wrapper from the fragment's own context
 * and records the HiltUtils flag, getContext returns that wrapper, and both onAttach overloads
 * build it before calling injectOnce. The Activity overload first checks that any existing wrapper
 * belongs to the same activity instance, so reattaching to a new activity fails instead of keeping
 * a stale wrapper.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.Preconditions;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragmentBase6 extends InjectedBaseFragment {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean isGlobalContext;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null is returned only while the fragment has no context and the flag is still false, as
        // it is before the first ensureComponentManager call.
        if (super.getContext() == null && !this.isGlobalContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void injectOnce() {
        // Guarded by injected so the two attach overloads cannot inject twice; the cast requires
        // this to be a CwGenderOnboardingFragment.
        if (!this.injected) {
            this.injected = true;
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            CwGenderOnboardingFragment cwGenderOnboardingFragment = (CwGenderOnboardingFragment) this;
            fragmentComponent.getClass();
        }
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.isGlobalContext = HiltUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        boolean matchesActivity = false;
        if (contextWrapper == null || ContextUnwrapper.findActivity(contextWrapper) == activity) {
            matchesActivity = true;
        }
        Preconditions.checkState(matchesActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }
}
