/*
 * A fragment base that swaps its context for a component-manager wrapper and runs a one-time
 * inject step when attached. Either attach callback first builds the wrapper if none exists and
 * then calls inject, which the injected flag stops from running twice. getContext returns the
 * wrapper, and the layout inflater is cloned into a wrapped context, so views the fragment
 * inflates see the wrapper rather than the raw context.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment5 extends InjectedBaseFragment {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean componentContextInjected;
    public boolean injected = false;
    
    public HiltFragment5() {
        super();
    }

    
    public final void createComponentManagerIfNeeded() {
        if (componentManager == null) {
            final Context context = super.getContext();
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Recorded once, together with the wrapper. getContext uses it to keep returning the
            // wrapper even after the fragment's own context has become null.
            componentContextInjected = HiltUtils.isInjectedContext(super.getContext());
        }
    }
    
    @Override
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Only the component and fragment types are checked; nothing is injected here.
        final FragmentComponent component = (FragmentComponent)this.generatedComponent();
        final FeaturesHolderFragment fragment = (FeaturesHolderFragment)this;
        component.getClass();
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // A wrapper from an earlier attach must wrap this same activity. Attaching the same
        // instance to a different activity fails this check instead of reusing a stale wrapper.
        Preconditions.checkState(this.componentManager == null || ContextUnwrapper.unwrap((Context)this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.createComponentManagerIfNeeded();
        this.inject();
    }
    
    @Override
    public final void onAttachContext(final Context context) {
        super.onAttachContext(context);
        this.createComponentManagerIfNeeded();
        this.inject();
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call builds a new wrapper around the inflater instead of reusing componentManager.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.componentContextInjected) {
            return null;
        }
        this.createComponentManagerIfNeeded();
        return (Context)this.componentManager;
    }
}
