/*
 * Supplies a fragment base that wraps its host context in a Hilt component context on first use
 * and runs injection on attach. ensureComponentManager builds the wrapper once and records whether
 * injection is enabled. getContext and onGetLayoutInflater hand out wrapped contexts, and both
 * onAttach overloads build the wrapper before inject runs.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import dagger.hilt.internal.Preconditions;

public abstract class HiltComponentDialogFragment extends InjectedBaseFragment {
    public android.content.ContextWrapper componentManager;
    /**
     * Read by getContext; set only when ensureComponentManager first builds the wrapper, so it
     * stays false until then.
     */
    public boolean injectionEnabled;
    public boolean injected = false;

    /**
     * Returns null only when super.getContext() is null and injection has not been enabled. Otherwise it
     * creates the component manager if needed and returns it.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.injectionEnabled) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        // Only the first call builds the wrapper; later calls keep it even if the host context has
        // changed.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.injectionEnabled = HiltUtils.isInjectionEnabled(super.getContext());
        }
    }

    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The casts check the generated injector and fragment types
        SubListFragmentInjector injector = (SubListFragmentInjector) generatedComponent();
        // Only a SubListFragment can pass this cast; any other subclass throws ClassCastException
        // on its first attach.
        SubListFragment subListFragment = (SubListFragment) this;
        injector.getClass();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper manager = this.componentManager;
        // Passes when no wrapper exists yet or the existing one unwraps to this activity; a
        // fragment reattached to a different activity fails the check below.
        boolean sameContext = manager == null || ContextUnwrapper.unwrap(manager) == activity;
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }
}
