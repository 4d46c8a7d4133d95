/*
 * Dialog fragment base that swaps its context for a Hilt component ContextWrapper made on first
 * need and injects once when attached. Both onAttach overloads create the wrapper before calling
 * injectOnce, and getContext and the layout inflater expose wrapped contexts.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import dagger.hilt.internal.Preconditions;

public abstract class HiltDialogFragment extends InjectedBaseFragment {
    public android.content.ContextWrapper componentManager;
    public boolean isHiltContext;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null is returned only when the base context is null and isHiltContext is false;
        // otherwise the wrapper is created if needed and returned in place of the base context.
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
        // The flag is set before the component lookup, so if both onAttach overloads run, the
        // second call does nothing.
        this.injected = true;
        DialogFragmentInjector injector = (DialogFragmentInjector) generatedComponent();
        // The cast checks that this fragment is the injectable subclass.
        InjectableDialogFragment fragment = (InjectableDialogFragment) this;
        injector.getClass();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Created only once; later attaches reuse the first wrapper, which is why
            // onAttach(Activity) checks its activity.
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = HiltUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper manager = this.componentManager;
        // Throws IllegalStateException when a wrapper already exists and its activity is not the
        // one now attaching.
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
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
