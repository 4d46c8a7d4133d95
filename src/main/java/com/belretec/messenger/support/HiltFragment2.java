/*
 * Base fragment that lazily builds a Hilt context wrapper around its host context, runs a one-time
 * inject step on attach, and clones layout inflaters through a wrapper tied to this fragment.
 * getContext and both onAttach overloads share the componentContext field and the injected flag.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment2 extends InjectedBaseFragment {

    public ViewComponentManager.FragmentContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // While detached, this returns null unless disableGetContextFix is set; when it is set,
        // the cached or newly made wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final void inject() {
        // The flag makes later attaches skip this block.
        if (!injected) {
            injected = true;
            // Only the component and fragment types are checked; nothing is injected.
            HiltFragment component = (HiltFragment) generatedComponent();
            InjectableFragment fragment = (InjectableFragment) this;
            component.getClass();
        }
    }

    public final void initializeComponentContext() {
        // The wrapper is created once and reused; later calls keep the first wrapper and the flag
        // read along with it.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = GetContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext;
        // A second attach must come from the same activity that the existing wrapper unwraps to;
        // otherwise checkState throws.
        Preconditions.checkState(
                contextWrapper == null || ContextUnwrapper.unwrap(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initializeComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle state) {
        LayoutInflater inflater = super.onGetLayoutInflater(state);
        // Views inflated from the returned inflater see a context wrapper built from the parent
        // inflater and this fragment.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
