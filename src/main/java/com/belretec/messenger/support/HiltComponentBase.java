/*
 * Gives a fragment base class Hilt support by wrapping the fragment's context, so that injection
 * and view inflation go through Hilt's component manager; the generated component is created
 * lazily. The wrapped context is built once, on first attach or getContext, and later calls reuse
 * it. Both onAttach overloads also run the one-time injection step, guarded by injected.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltComponentBase extends ActivityBase implements GeneratedComponentOwner {

    public final Object componentLock = new Object();
    public volatile ContextUnwrapper contextUnwrapper;
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean hasHiltContext;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach the base context is null, so null is returned unless a Hilt context was
        // recorded earlier. Otherwise the wrapper is created on demand.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initializeComponentManager();
        return componentManager;
    }

    public final void initializeComponentManager() {
        if (componentManager == null) {
            componentManager =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = HiltUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        calledOnAttach = true;
        // A wrapper that already exists must unwrap to this same activity. A second attach with a
        // different activity fails the state check, because the retained wrapper would still point
        // at the old activity.
        boolean z =
                componentManager == null || ContextUnwrapper.unwrap(componentManager) == activity;
        Preconditions.checkState(
                z,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentManager();
        if (!injected) {
            injected = true;
            GeneratedComponent component = (GeneratedComponent) generatedComponent();
            // The cast requires the concrete fragment to be an NpsSurveyFragment; otherwise attach
            // throws ClassCastException.
            NpsSurveyFragment npsSurveyFragment = (NpsSurveyFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentManager();
        if (!injected) {
            injected = true;
            GeneratedComponent component = (GeneratedComponent) generatedComponent();
            NpsSurveyFragment npsSurveyFragment = (NpsSurveyFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a Hilt context wrapper lets views inflated by this fragment
        // reach its component.
        return onGetLayoutInflater.cloneInContext(
                (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field creates a single ContextUnwrapper even when
        // threads race.
        if (contextUnwrapper == null) {
            synchronized (componentLock) {
                if (contextUnwrapper == null) {
                    contextUnwrapper = new ContextUnwrapper(this);
                }
            }
        }
        return contextUnwrapper.getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return requireActivity().getDefaultViewModelProviderFactory();
    }
}
