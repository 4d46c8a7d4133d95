/*
 * Gives a fragment a component-aware context. The host context is wrapped in a fragment context
 * wrapper, a component holder is created lazily under a lock, and injection runs once on first
 * attach. getContext, both onAttach overloads and onGetLayoutInflater all build or use such
 * wrappers, so context reads and inflated views see the wrapped context. The injection step casts
 * the component and the fragment itself to the NPS referral types, so attaching any fragment that
 * is not an NpsReferralBottomSheet throws a ClassCastException.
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

public abstract class HiltComponentFragment extends ActivityBase implements GeneratedComponentOwner {
    /**
     * volatile so the double-checked creation in generatedComponent publishes a fully built holder
     * to other threads.
     */
    public volatile ContextUnwrapper componentHolder;
    public final Object componentLock = new Object();
    /**
     * Set from HiltUtils.isHiltContext when the wrapper is first built; once true, getContext
     * returns the wrapper even if super.getContext is null.
     */
    public boolean contextReady;
    public boolean injected = false;
    public ViewComponentManager.FragmentContextWrapper componentManager;

    @Override
    public final Context getContext() {
        // Before attach, with no Hilt context seen, this behaves like a plain fragment and returns
        // null.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    /**
     * The wrapper is built only on the first call; later calls, including from a second onAttach,
     * reuse it.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = HiltUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper manager = componentManager;
        // On a repeated attach, the stored wrapper must unwrap to the same activity; a fragment
        // moved to a different activity fails this state check.
        Preconditions.checkState(manager == null || ContextUnwrapper.unwrap(manager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // The flag stops a second injection when the fragment attaches again after injection has
        // already run.
        if (!injected) {
            injected = true;
            NpsReferralInjector injector = (NpsReferralInjector) generatedComponent();
            NpsReferralBottomSheet fragment = (NpsReferralBottomSheet) this;
            // Only null-checks the generated component
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            NpsReferralInjector injector = (NpsReferralInjector) generatedComponent();
            NpsReferralBottomSheet fragment = (NpsReferralBottomSheet) this;
            // Only null-checks the generated component
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The base inflater is cloned with a wrapper around it, so views this fragment inflates
        // get the component-aware context.
        return baseLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: once the holder exists, calls skip the lock entirely.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new ContextUnwrapper(this);
                }
            }
        }
        return componentHolder.getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models are created with the host activity's factory rather than a fragment-level
        // one.
        return requireActivity().getDefaultViewModelProviderFactory();
    }
}
