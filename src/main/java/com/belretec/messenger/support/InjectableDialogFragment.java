/*
 * Wraps this fragment's context for Hilt injection: attaching creates a ContextWrapper through
 * FragmentComponentManager, D() returns that wrapper, and inject() runs its body at most once.
 * Both attach overrides, U and V, create the wrapper before calling inject(), so injection from
 * either finds it in place. b0 hands out a layout inflater cloned around its own wrapper.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Fragment base class that Hilt will use to generate members injector.
 */
public abstract class InjectableDialogFragment extends BaseFragment {

    public android.content.ContextWrapper componentManager;
    public boolean disableGetContext;
    public boolean injected = false;

    @Override
    public final Context D() {
        // Returns null only when the inherited context is null and disableGetContext is false;
        // otherwise it builds the wrapper if needed and returns it.
        if (super.D() == null && !disableGetContext) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ComponentBuilder component = (ComponentBuilder) generatedComponent();
            // The concrete subclass must be a NotificationsFragment for this cast to succeed.
            NotificationsFragment fragment = (NotificationsFragment) this;
            component.getClass();
        }
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.D();
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // Computed once, together with the wrapper, from the inherited context.
            disableGetContext = IC1.c(super.D());
        }
    }

    @Override
    public final void U(Activity activity) {
        super.U(activity);
        android.content.ContextWrapper componentManager = this.componentManager;
        // The check passes when no wrapper exists yet or PU.b of the existing wrapper is this same
        // activity.
        TN1.a(componentManager == null || PU.b(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.inject();
    }

    @Override
    public final void V(Context context) {
        super.V(context);
        this.ensureComponentManager();
        this.inject();
    }

    @Override
    public final LayoutInflater b0(Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.b0(savedInstanceState);
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
