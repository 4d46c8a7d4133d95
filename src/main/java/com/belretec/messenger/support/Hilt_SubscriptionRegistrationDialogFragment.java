/*
 * Hilt base for SubscriptionRegistrationDialogFragment. On attach it wraps the fragment's context
 * in a component context and builds the fragment component once, using a lock and a volatile
 * field. It then supplies that wrapped context through getContext and a matching layout inflater.
 * Either onAttach overload must run before getContext can return the wrapper. ensureInjected
 * creates the wrapper on its first call and reuses it afterwards.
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

public abstract class Hilt_SubscriptionRegistrationDialogFragment extends BaseDialogFragment implements GeneratedComponentOwner {
    /**
     * Null until the first ensureInjected call. onAttach compares the activity behind it with any
     * later attach.
     */
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * Taken from HiltUtils.isContextFixDisabled. When true, getContext keeps returning the wrapper
     * even after the base context has become null.
     */
    public boolean hasWrappedContext;
    public boolean injected = false;
    /**
     * Volatile so that the double-checked locking in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile ContextUnwrapper generatedComponentManager;

    @Override
    public final Context getContext() {
        // With no base context and the flag false, for example before attach, null is returned and
        // no wrapper is created.
        if (super.getContext() == null && !this.hasWrappedContext) {
            return null;
        }
        ensureInjected();
        return this.componentManager;
    }

    public final void ensureInjected() {
        // The wrapper is created once from the first base context, which is why a later attach to
        // another activity is rejected.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasWrappedContext = HiltUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        // The check rejects a second attach to a different activity, so the fragment must not be
        // retained across activities.
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager;
        Preconditions.checkState(wrapper == null || ContextUnwrapper.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        if (!this.injected) {
            this.injected = true;
            // Builds the component; this fragment has nothing to inject
            FragmentComponent component = (FragmentComponent) generatedComponent();
            SubscriptionRegistrationDialogFragment fragment = (SubscriptionRegistrationDialogFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureInjected();
        // Both onAttach overloads share the injected flag, so the component is built on the first
        // attach only.
        if (!this.injected) {
            this.injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            SubscriptionRegistrationDialogFragment fragment = (SubscriptionRegistrationDialogFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapped context, so views inflated for this fragment get
        // the component context instead of the plain one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock once the manager exists, and the locked check stops
        // two racing threads from each creating one.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ContextUnwrapper(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The host activity's factory (BaseDialogFragment's), the graph's.
        return super.getDefaultViewModelProviderFactory();
    }
}
