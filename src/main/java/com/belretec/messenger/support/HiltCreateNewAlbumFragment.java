/*
 * Base for the create-album fragment that wraps the fragment's context in a Hilt component context
 * and runs a one-time injection step on attach. Both onAttach overloads call
 * ensureComponentManager before inject, so the wrapper exists before injection, and the injected
 * flag stops inject from running a second time when both overloads fire. getContext and
 * onGetLayoutInflater hand out the wrapped context instead of the plain one.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltCreateNewAlbumFragment extends InjectedBaseFragment {
    /**
     * Taken from hasHiltContext when the wrapper is made; while true, getContext keeps returning
     * the wrapper even after super.getContext() becomes null.
     */
    public boolean contextWrapped;
    public boolean injected;
    public ViewComponentManager.FragmentContextWrapper componentManager;

    public HiltCreateNewAlbumFragment() {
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
            CreateNewAlbumFragment fragment = (CreateNewAlbumFragment) this;
            component.getClass();
        }
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Made at most once per instance; later calls leave both fields unchanged even if the
            // base context has changed.
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapped = HiltUtils.hasHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ViewComponentManager.FragmentContextWrapper wrapper = this.componentManager;
        // A repeated attach is allowed only when the existing wrapper unwraps to the same
        // activity; otherwise checkState throws IllegalStateException with this message.
        Preconditions.checkState(wrapper == null || ContextUnwrapper.unwrap(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Cloning the inflater into a wrapper gives views inflated for this fragment the component
        // context rather than the plain one.
        return onGetLayoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
