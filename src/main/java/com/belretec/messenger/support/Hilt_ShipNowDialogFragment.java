/*
 * Hilt-style base for ShipNowDialogFragment that owns its component through componentHolder, which
 * generatedComponent() fills once under componentLock. On attach it checks that a repeat attach
 * targets the same activity and builds one context wrapper over the host context. It then runs a
 * one-time type-check step inline in each onAttach overload, guarded by injected. getContext and
 * onGetLayoutInflater return wrappers bound to this fragment.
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

public abstract class Hilt_ShipNowDialogFragment extends BaseDialogFragment implements GeneratedComponentOwner {
    public ContextWrapper componentManager;
    /**
     * Set only when the wrapper is built. While true, getContext keeps returning the wrapper even
     * after the base context becomes null.
     */
    public boolean isContextDisabled;
    public volatile ContextUnwrapper componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before the first attach this returns null. Since the flag turns true only with the
        // wrapper, initComponentManager never builds over a null base from here.
        if (super.getContext() == null && !this.isContextDisabled) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // Read from the same base context the wrapper was just built on.
            this.isContextDisabled = HiltUtils.isDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // checkArgument throws IllegalArgumentException, not the IllegalStateException that
        // checkState would throw. A first attach always passes because componentManager is still
        // null.
        Preconditions.checkArgument(componentManager == null || ContextUnwrapper.unwrap(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        // Shared with the Context overload, so the cast to FragmentComponent and the subclass
        // check happen once per instance.
        if (!this.injected) {
            this.injected = true;
            FragmentComponent injector = (FragmentComponent) this.generatedComponent();
            ((ShipNowDialogFragment) this).getClass();
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        if (!this.injected) {
            this.injected = true;
            FragmentComponent injector = (FragmentComponent) this.generatedComponent();
            ((ShipNowDialogFragment) this).getClass();
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle layoutInflater) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(layoutInflater);
        // A fresh wrapper on every call. componentManager is neither reused nor changed.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // volatile plus the second check under the lock means at most one ContextUnwrapper is
        // created, even with concurrent callers.
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new ContextUnwrapper(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The host activity's factory (BaseDialogFragment's), the graph's.
        return super.getDefaultViewModelProviderFactory();
    }
}
