/*
 * Hilt base fragment that wraps the host context in a component context wrapper and injects once
 * on attach. Either onAttach overload creates the wrapper lazily and then injects, and getContext
 * and the layout inflater hand out the wrapped context instead of the raw one.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment13 extends InjectedBaseFragment {
    public android.content.ContextWrapper componentManager;
    public boolean contextWrapperDisabled;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before the first attach the flag is still false, so a fragment with no host context
        // reports null. Once the flag is set, the cached wrapper is returned even without a host.
        if (super.getContext() == null && !contextWrapperDisabled) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void inject() {
        // The flag makes injection run once even if both onAttach overloads are called for the
        // same attach.
        if (!injected) {
            injected = true;
            // only the type checks of the component and of this fragment remain
            MatchProfileFragment_GeneratedInjector injector = (MatchProfileFragment_GeneratedInjector) generatedComponent();
            ObjectPage page = (ObjectPage) this;
            injector.getClass();
        }
    }

    public final void ensureComponentManager() {
        // The wrapper is built only once and later attaches reuse it. That is why
        // onAttach(Activity) checks that it still belongs to the same activity, so a fragment
        // reattached to a new activity fails instead of keeping the old wrapper.
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            contextWrapperDisabled = HiltUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper providedComponentManager = componentManager;
        Preconditions.checkState(
                providedComponentManager == null
                        || ContextUnwrapper.findActivity(providedComponentManager) == activity,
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

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
