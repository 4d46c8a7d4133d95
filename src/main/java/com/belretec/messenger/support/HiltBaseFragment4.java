/*
 * Base fragment that wraps its host context in a Hilt fragment context wrapper and runs injection
 * once on attach. Both onAttach overloads create the wrapper if it is absent and then call
 * injectIfNeeded, and getContext returns the wrapper, creating it on demand. The injected flag
 * limits injection to one run per instance. The Activity overload refuses a second attach to a
 * different activity.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment4 extends InjectedBaseFragment {
    public android.content.ContextWrapper componentManager;
    public boolean contextReady;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null; unless contextReady was set earlier, null is
        // returned instead of building a wrapper over a null context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned into the Hilt wrapper so views inflated by this fragment see the
        // same wrapped context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper aVar = this.componentManager;
        Preconditions.checkArgument(aVar == null || ContextUtils.unwrap(aVar) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // Cached so getContext can still decide what to return once super.getContext() is null
            // again.
            this.contextReady = HiltUtils.isContextReady(super.getContext());
        }
    }

    @Override
    public final void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before the component lookup, so a repeated attach does not inject
            // twice.
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            InnovationClubListFragment fragment = (InnovationClubListFragment) this;
            injector.getClass();
        }
    }
}
