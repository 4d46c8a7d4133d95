/*
 * Gives a Hilt-injected dialog fragment a wrapped Context. On the first attach the component
 * context wrapper is created, then inject runs once, guarded by the injected flag. getContext and
 * initComponentManager share componentManager, so the wrapper is built once and reused.
 * onGetLayoutInflater wraps the inflater the same way, so inflated views see the component
 * context.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import dagger.hilt.internal.Preconditions;

public abstract class HiltDialogFragmentBase extends InjectedBaseFragment {
    public android.content.ContextWrapper componentManager;
    public boolean contextReady;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach the base context is null. Unless an earlier initComponentManager set
        // contextReady, null is returned rather than building a wrapper with no base.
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
            DialogComponentInjector injector = (DialogComponentInjector) generatedComponent();
            DialogComponent dialogComponent = (DialogComponent) this;
            // Nothing to inject; only the casts and the null check remain.
            injector.getClass();
        }
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = HiltUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper manager = this.componentManager;
        // Fails with this message if a wrapper already exists for a different activity, which
        // happens when a retained fragment is attached again.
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
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
