/*
 * Hilt base for a bottom sheet that hands out a wrapped context and injects the fragment once on
 * attach. ensureComponentManager builds the wrapper lazily from the fragment's own context and
 * getContext reuses it, while onGetLayoutInflater clones the inflater into a fresh wrapper on each
 * call. Both onAttach overloads build the wrapper before the one-time injection, and the Activity
 * overload first refuses a second attach to a different activity.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import android.view.LayoutInflater;
import dagger.hilt.internal.Preconditions;

public abstract class HiltComponentFragment2 extends BottomSheetBase implements GeneratedComponentOwner {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean isGlobalContext;
    public volatile ContextUnwrapper generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before ensureComponentManager has run, isGlobalContext is false, so a detached fragment
        // returns null; once the flag is set true, the existing wrapper is returned even after the
        // fragment's own context is gone.
        if (super.getContext() == null && !this.isGlobalContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    public final void ensureComponentManager() {
        // Runs once: later calls keep the first wrapper, so the flag is also computed only once.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.isGlobalContext = HiltUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean matchesActivity;
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        // A first attach, with no wrapper yet, always passes; later attaches pass only when the
        // wrapper's activity is the same instance.
        if (contextWrapper != null && ContextUnwrapper.findActivity(contextWrapper) != activity) {
            matchesActivity = false;
        } else {
            matchesActivity = true;
        }
        Preconditions.checkState(matchesActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // The injected flag keeps this block to one run whichever overload is called; the cast
        // requires this instance to be an EditIntervalSheetFragment.
        if (!this.injected) {
            this.injected = true;
            ComponentHolder componentHolder = (ComponentHolder) generatedComponent();
            EditIntervalSheetFragment editIntervalSheetFragment = (EditIntervalSheetFragment) this;
            componentHolder.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes the unlocked read safe to publish, and
        // the second check inside the lock stops two threads each creating a component.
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
        // The host activity's factory (the graph's), as InjectedBaseFragment's.
        return requireActivity().getDefaultViewModelProviderFactory();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ComponentHolder componentHolder = (ComponentHolder) generatedComponent();
            EditIntervalSheetFragment editIntervalSheetFragment = (EditIntervalSheetFragment) this;
            componentHolder.getClass();
        }
    }
}
