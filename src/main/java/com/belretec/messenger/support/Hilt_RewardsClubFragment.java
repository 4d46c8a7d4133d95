/*
 * The base for the rewards-club fragment, which routes its context through a component-manager
 * wrapper and triggers injection on attach. Both onAttach overloads, for an Activity or a Context,
 * create the shared wrapper on first use and then call inject. The injected flag guards inject, so
 * repeated attaches do nothing further. getContext and onGetLayoutInflater hand out wrapped
 * contexts in place of the plain one.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_RewardsClubFragment extends InjectedBaseFragment {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean componentContextInjected;
    public boolean injected = false;
    
    public Hilt_RewardsClubFragment() {
        super();
    }

    
    public final void createComponentManagerIfNeeded() {
        // The null check means the wrapper is created once per fragment instance; later attaches
        // and getContext calls reuse it.
        if (componentManager == null) {
            final Context context = super.getContext();
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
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
        final RewardsClubComponent component = (RewardsClubComponent)this.generatedComponent();
        final RewardsClubFragment fragment = (RewardsClubFragment)this;
        component.getClass();
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Rejects an attach to an activity other than the one the existing wrapper holds, because
        // that wrapper would otherwise keep pointing at the old context.
        Preconditions.checkState(this.componentManager == null || ContextUnwrapper.unwrap((Context)this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.createComponentManagerIfNeeded();
        this.inject();
    }
    
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.createComponentManagerIfNeeded();
        this.inject();
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    
    @Override
    public final Context getContext() {
        // Null is returned only when there is no underlying context and none was recorded as
        // injected. Otherwise the wrapper is created if missing and then returned.
        if (super.getContext() == null && !this.componentContextInjected) {
            return null;
        }
        this.createComponentManagerIfNeeded();
        return (Context)this.componentManager;
    }
}
