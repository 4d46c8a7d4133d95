/*
 * Base fragment that wraps its host context in a Hilt fragment context wrapper and runs injection
 * once when attached. Both onAttach overloads create the wrapper if it is missing and then call
 * inject. getContext and onGetLayoutInflater hand out contexts built from that wrapper, so views
 * inflated by the fragment see the wrapped context. The injected flag keeps repeated attaches from
 * injecting again.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment6 extends InjectedBaseFragment {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean hiltAvailable;
    public boolean injected = false;

    public final Context getContext() {
        // Returns null only before attachment when Hilt was not marked available; otherwise the
        // wrapper is built on demand and returned in place of the plain context.
        if (super.getContext() == null && !this.hiltAvailable) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    public final void inject() {
        if (!this.injected) {
            // Set before the component is fetched, so a second attach skips this block.
            this.injected = true;
            HiltComponentProvider component = (HiltComponentProvider) generatedComponent();
            InjectableFragment2 fragment = (InjectableFragment2) this;
            component.getClass();
        }
    }

    public final void ensureComponentManager() {
        // Built once; hiltAvailable is computed at the same moment from the base context and is
        // not updated here afterwards.
        if (this.componentManager == null) {
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltAvailable = HiltUtils.isAvailable(super.getContext());
        }
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper aVar = this.componentManager;
        // Throws IllegalStateException if an existing wrapper belongs to a different activity, so
        // a fragment instance reattached to a new activity fails here.
        Preconditions.checkState(aVar == null || ContextUnwrapper.findActivity(aVar) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call makes a new wrapper around the inflater's context rather than reusing
        // componentManager.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
