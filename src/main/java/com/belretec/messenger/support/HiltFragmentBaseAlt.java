/*
 * Fragment base that hands out a Hilt-wrapped context and runs injection once.
 * ensureComponentManager lazily builds the wrapping context and records the getContext fix flag.
 * Both onAttach overloads call it and then injectIfNeeded, whose injected flag makes later calls
 * do nothing. getContext returns the wrapper, and onGetLayoutInflater clones the inflater into a
 * fresh wrapper built from that inflater.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBaseAlt extends InjectedBaseFragment {
    public android.content.ContextWrapper componentManager;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no host context this returns null, unless contextInjected is true, in which case
        // the wrapper is returned or built first.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    public boolean contextInjected;

    @Override
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            PhotoStepsFragmentInjector injector = (PhotoStepsFragmentInjector) generatedComponent();
            PhotoStepsFragment fragment = (PhotoStepsFragment) this;
            // null check on the component; there is nothing to inject
            injector.getClass();
        }
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the host context at the moment the wrapper is first created.
            this.contextInjected = HiltUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper manager = this.componentManager;
        // A second attach is accepted only if the existing wrapper unwraps to the same activity.
        Preconditions.checkState(manager == null || ContextUnwrapper.findActivity(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
