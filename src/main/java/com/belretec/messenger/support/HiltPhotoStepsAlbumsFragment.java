/*
 * Base for the photo-steps albums fragment that swaps the fragment's context for a Hilt component
 * wrapper and performs a single injection step when attached. Both attach paths create the wrapper
 * through ensureComponentManager before calling inject, and the injected flag makes inject a no-op
 * after its first run, even if both onAttach overloads are called. Context and layout inflation
 * both go through the wrapper.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import dagger.hilt.android.components.FragmentComponent;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltPhotoStepsAlbumsFragment extends InjectedBaseFragment {
    /**
     * Set from hasHiltContext at wrapper creation; when true, getContext still returns the wrapper
     * once the fragment's own context is null.
     */
    public boolean contextWrapped;
    public boolean injected;
    public ViewComponentManager.FragmentContextWrapper componentManager;

    public HiltPhotoStepsAlbumsFragment() {
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        if (super.getContext() != null || this.contextWrapped) {
            this.ensureComponentManager();
            return this.componentManager;
        }
        return null;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // Only the casts of the injection remain; there is nothing to inject.
            FragmentComponent component = (FragmentComponent) this.generatedComponent();
            PhotoStepsAlbumsFragment fragment = (PhotoStepsAlbumsFragment) this;
            component.getClass();
        }
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Only the first call builds the wrapper; it is never replaced afterwards, so the base
            // context seen at that moment is the one wrapped.
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapped = HiltUtils.hasHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        // Re-attaching with a different activity than the one behind the existing wrapper makes
        // checkState throw IllegalStateException; a first attach passes because the wrapper is
        // still null.
        Preconditions.checkState(componentManager == null || ContextUnwrapper.unwrap(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The returned inflater is a clone bound to the wrapper, so layouts inflated for this
        // fragment resolve against the component context.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
