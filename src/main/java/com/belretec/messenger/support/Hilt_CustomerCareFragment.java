/*
 * Hilt fragment base for CustomerCareFragment that keeps one wrapped context and injects once.
 * ensureComponentManager creates the wrapper on first use, cast to
 * ViewComponentManager.FragmentContextWrapper, and stores the getContext fix flag. Each onAttach
 * overload then calls inject, which sets injected before looking up the
 * CustomerCareFragmentInjector, so repeated attaches inject nothing more. getContext hands out the
 * wrapper, and onGetLayoutInflater clones the inflater into a newly made wrapper.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CustomerCareFragment extends InjectedBaseFragment {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and contextInjected is false; otherwise
        // it makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    public boolean contextInjected;

    @Override
    public final void inject() {
        if (!this.injected) {
            // Set before the component lookup, so a lookup that throws is not retried on the next
            // attach.
            this.injected = true;
            CustomerCareFragmentInjector injector = (CustomerCareFragmentInjector) generatedComponent();
            CustomerCareFragment fragment = (CustomerCareFragment) this;
            // null check on the component; there is nothing to inject
            injector.getClass();
        }
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = HiltUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper manager = this.componentManager;
        // Rejects re-attaching to another activity: the existing wrapper must unwrap to this one.
        Preconditions.checkState(manager == null || ContextUnwrapper.findActivity(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
