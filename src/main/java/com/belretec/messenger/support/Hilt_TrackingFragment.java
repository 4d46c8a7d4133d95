/*
 * Base fragment that gives itself a Hilt fragment context wrapper and runs its inject step once.
 * Attaching, through either onAttach overload, creates the wrapper if it does not yet exist and
 * then injects. getContext returns that wrapper, and onGetLayoutInflater clones the inflater into
 * a freshly wrapped context. componentManager, contextReady and injected are the shared state,
 * each set once and kept for the fragment's life.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import dagger.hilt.internal.Preconditions;

/**
 * Must be a TrackingFragment with a FragmentComponentAlt, or inject() throws ClassCastException.
 */
public abstract class Hilt_TrackingFragment extends InjectedBaseFragment {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Records whether the base context was ready when the wrapper was made, so getContext can
     * still return the wrapper after super.getContext becomes null.
     */
    public boolean contextReady;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no base context and no earlier ready context, callers get null rather than an
        // unwrapped or missing wrapper.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final void inject() {
        // Guarded by the flag so that attaching again does not repeat the casts.
        if (!injected) {
            injected = true;
            // Nothing is injected; the casts only check the component and fragment types.
            FragmentComponentAlt component = (FragmentComponentAlt) generatedComponent();
            TrackingFragment fragment = (TrackingFragment) this;
            component.getClass();
        }
    }

    public final void initComponentManager() {
        // Lazy and one-time: later calls keep the wrapper built from the first context.
        if (componentManager == null) {
            componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = HiltUtils.isContextReady(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        // If a wrapper already exists, the Activity it wraps must be the one now attaching, or
        // checkState throws IllegalStateException.
        Preconditions.checkState(componentManager == null || ContextUnwrapper.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this path does not compare the new context with an
        // existing wrapper.
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The wrapper made here is separate from componentManager and is made again on every call.
        return onGetLayoutInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
