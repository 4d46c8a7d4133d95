/*
 * Gives a fragment-style component a Hilt context wrapper and a lazily created component, although
 * it extends ActivityBase. getContext and the layout inflater both use a wrapper built from the
 * base context. onAttach builds that wrapper, checks that a reattach uses the same activity, and
 * fetches the component on the first attach only.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltComponentActivity extends ActivityBase implements GeneratedComponentOwner {
    public ContextWrapper componentManager;
    public boolean contextIsDirectBoot;
    public volatile ContextUnwrapper generatedComponentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the wrapper was not made for a
        // direct-boot context; otherwise it builds the wrapper on demand.
        if (super.getContext() == null && !contextIsDirectBoot) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextIsDirectBoot = HiltUtils.isDirectBootContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper manager = this.componentManager;
        // A second attach must wrap the same activity; otherwise checkState throws
        // IllegalStateException.
        Preconditions.checkState(manager == null || ContextUnwrapper.unwrap(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Runs on the first attach only. The cast requires this object to be a
            // SubscriptionThankYouSurveyFragment, and getClass throws NullPointerException if the
            // component is null.
            TypeMarker component = (TypeMarker) generatedComponent();
            SubscriptionThankYouSurveyFragment fragment = (SubscriptionThankYouSurveyFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            TypeMarker component = (TypeMarker) generatedComponent();
            SubscriptionThankYouSurveyFragment fragment = (SubscriptionThankYouSurveyFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning into the wrapper makes views inflated through this inflater see the Hilt wrapper
        // as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // holder, and the second check stops two threads from each creating one.
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new ContextUnwrapper(this);
                }
            }
        }
        return generatedComponentHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The sheet's view models come from the host activity's factory (the graph's).
        return requireActivity().getDefaultViewModelProviderFactory();
    }
}
