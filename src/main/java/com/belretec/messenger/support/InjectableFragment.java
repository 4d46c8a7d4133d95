/*
 * Hilt injection base for fragments that returns a ContextWrapper from FragmentComponentManager in
 * place of the inherited context. The wrapper is created lazily and at most once by
 * ensureComponentManager. Both attach overrides, U and V, create it and then call inject(), whose
 * injected flag makes repeated attaches run its body only once. b0 clones the inherited layout
 * inflater around a fresh wrapper.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * Fragment base class that Hilt will use to generate members injector.
 */
public abstract class InjectableFragment extends BaseFragment {

    public android.content.ContextWrapper componentManager;
    public boolean disableGetContext;
    public boolean injected = false;

    @Override
    public final Context D() {
        // Null comes back only when the inherited context is null and disableGetContext is false;
        // every other call returns the wrapper, built on first use.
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
            ComponentFactory component = (ComponentFactory) generatedComponent();
            // This cast fails unless the concrete subclass is a ChangeAddressFragment.
            ChangeAddressFragment fragment = (ChangeAddressFragment) this;
            component.getClass();
        }
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.D();
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // Set only on the call that creates the wrapper, from the same inherited context.
            disableGetContext = IC1.c(super.D());
        }
    }

    @Override
    public final void U(Activity activity) {
        super.U(activity);
        android.content.ContextWrapper componentManager = this.componentManager;
        // Passes when no wrapper exists yet or PU.b of the existing wrapper is the activity being
        // attached.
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
