/*
 * Fragment base that replaces its context with a Hilt component wrapper and triggers injection
 * once on attach. Both attach callbacks build the wrapper lazily and then inject, getContext hands
 * out the wrapper instead of the base context, and the layout inflater is cloned onto a wrapper so
 * inflated views see the same component.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment2 extends InjectedBaseFragment {
    public boolean contextReady;
    public android.content.ContextWrapper hiltContext;
    public boolean injected = false;

    /**
     * Builds the wrapper only on the first call; later calls keep it, which is why the Activity
     * attach path insists on the same activity.
     */
    public final void ensureHiltContext() {
        if (this.hiltContext == null) {
            this.hiltContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = HiltUtils.contextFlag(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper wrapper = this.hiltContext;
        // Reattaching is allowed only to the activity the existing wrapper unwraps to; a different
        // activity fails the state check.
        Preconditions.checkState(wrapper == null || ContextUnwrapper.unwrap(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context originalContext) {
        super.onAttach(originalContext);
        ensureHiltContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void injectOnce() {
        // The flag is set before injection runs, so repeated attach calls inject at most once.
        if (!this.injected) {
            this.injected = true;
            InjectableFragmentInjector injector = (InjectableFragmentInjector) generatedComponent();
            InjectableFragment fragment = (InjectableFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag from contextFlag was false;
        // otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureHiltContext();
        return this.hiltContext;
    }
}
