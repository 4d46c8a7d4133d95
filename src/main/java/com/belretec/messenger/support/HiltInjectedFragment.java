/*
 * A Hilt base fragment that wraps its host context in a fragment-bound context wrapper and injects
 * itself once when attached. Both onAttach overloads create the wrapper through
 * ensureComponentManager and then call inject, and getContext and onGetLayoutInflater hand out
 * wrapped contexts instead of the raw host. The wrapper is created once and kept, so attaching to
 * a different activity fails the precondition in onAttach(Activity).
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltInjectedFragment extends InjectedBaseFragment {
    /**
     * Created lazily from the host context on first attach or getContext, and not cleared here.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager;
    /**
     * Taken from GetContextFix when the wrapper is created; when true, getContext still returns
     * the wrapper after the host context is gone.
     */
    public boolean disableGetContext;

    /**
     * Returns the fragment's component context wrapper, or null while there is no host context
     * and the get-context fix is not disabled.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        // Creates the wrapper on first use if onAttach has not already done so.
        ensureComponentManager();
        return componentManager;
    }

    /**
     * Clones the inflater into a context wrapper bound to this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a wrapper built from the inflater and this fragment, so views
        // inflated with it see a fragment-bound context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public boolean injected = false;

    @Override
    public final void inject() {
        // The flag makes injection run at most once even though both onAttach overloads call
        // inject.
        if (!injected) {
            injected = true;
            // generatedComponent must return a MainFilterInjector, and this fragment must be a
            // MainFilterFragment, or the casts throw.
            MainFilterInjector injector = (MainFilterInjector) generatedComponent();
            com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamefilter.mainfilter.MainFilterFragment fragment = (com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamefilter.mainfilter.MainFilterFragment) this;
            injector.getClass();
        }
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read from the host context only at creation time.
            disableGetContext = GetContextFix.isDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A context wrapper may already exist; it must belong to the activity being attached.
        Preconditions.checkState(
                componentManager == null
                        || ActivityContexts.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }
}
