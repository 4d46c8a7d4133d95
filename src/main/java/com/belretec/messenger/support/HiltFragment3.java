/*
 * Fragment base that replaces its context with a Hilt component ContextWrapper built on first need
 * and runs injection once on attach. Both onAttach overloads build the wrapper first and then call
 * injectOnce, and getContext and onGetLayoutInflater hand out wrapped contexts.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment3 extends InjectedBaseFragment {
    public android.content.ContextWrapper componentManager;
    public boolean isHiltContext;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only if the base context is null and isHiltContext is false; any other call
        // builds the wrapper if it is missing and returns it.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void injectOnce() {
        if (this.injected) {
            return;
        }
        // Set before the component lookup, so a repeated attach skips injection.
        this.injected = true;
        FragmentInjector injector = (FragmentInjector) generatedComponent();
        // The cast checks that this fragment is the injectable subclass.
        InjectableFragment fragment = (InjectableFragment) this;
        injector.getClass();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Built once; isHiltContext is recorded from the same base context at that moment.
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = HiltUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper manager = this.componentManager;
        // Fails with IllegalStateException if an existing wrapper's activity differs from the one
        // being attached.
        Preconditions.checkState(manager == null || ContextUnwrapper.findActivity(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone wraps the inflater's context, so views it inflates get the component context.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
