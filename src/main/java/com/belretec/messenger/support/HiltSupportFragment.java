/*
 * Dialog base with the same Hilt attach flow as HiltFragment. Both onAttach overloads build the
 * context wrapper once, and only the first attach fetches the component. It is cast to
 * FragmentComponent, and the fragment is checked to be a NameSignUserActivationFragment. The
 * component comes from the holder's generatedComponent method. View models use the superclass
 * factory rather than asking the activity directly.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltSupportFragment extends BaseDialogFragment implements GeneratedComponentOwner {
    /**
     * Built lazily with double-checked locking on componentLock; volatile makes the unlocked first
     * check see a finished holder.
     */
    public volatile ContextUnwrapper generatedComponent;
    public ContextWrapper componentManager = null;
    public final Object componentLock = new Object();
    /**
     * Guards the one-time type checks, so a repeated attach does not redo them.
     */
    public boolean injectedFlag = false;
    /**
     * Records whether the base context was a Hilt context, so getContext can still return the
     * wrapper when the fragment has no base context.
     */
    public boolean contextInjected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            // Nothing to inject; only the component and target types are checked.
            FragmentComponent injector = (FragmentComponent) generatedComponent();
            NameSignUserActivationFragment fragment = (NameSignUserActivationFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the existing wrapper unwraps to an activity other than the one now attaching.
        Preconditions.checkState(this.componentManager == null || ContextUnwrapper.unwrap(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            // Nothing to inject; only the component and target types are checked.
            FragmentComponent injector = (FragmentComponent) generatedComponent();
            NameSignUserActivationFragment fragment = (NameSignUserActivationFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned only when there is no base context and the base context was not a Hilt
        // context.
        if (super.getContext() != null || this.contextInjected) {
            initializeComponentContext();
            return this.componentManager;
        }
        return null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the wrapper context instead of the plain inflater's context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initializeComponentContext() {
        // The wrapper is created on the first call and never replaced afterwards.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = HiltUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new ContextUnwrapper(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        // The host activity's factory (BaseDialogFragment's), the graph's.
        return defaultViewModelProviderFactory;
    }
}
