/*
 * Base fragment that ties dependency injection to the fragment's lifecycle. On attach it builds a
 * component-aware wrapper around the host context once, then runs injection, which the injected
 * flag limits to a single pass. getContext and the layout inflater both expose that wrapper
 * instead of the raw host context, so views and lookups inside the fragment see the component. The
 * wrapper and the contextFixDisabled flag are created together, from the same host context.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SearchPartnerFragment extends InjectedBaseFragment {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean contextFixDisabled;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null while detached unless contextFixDisabled was already set. Otherwise the
        // wrapper is created on demand and returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            SearchPartnerFragmentInjector injector = (SearchPartnerFragmentInjector) generatedComponent();
            SearchPartnerFragment fragment = (SearchPartnerFragment) this;
            injector.getClass();
        }
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // The flag is computed only once, at the same moment as the wrapper, from the same
            // host context.
            contextFixDisabled = HiltUtils.checkContextFix(super.getContext());
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        // Attaching again to a different activity fails this precondition, because the existing
        // wrapper is bound to the first activity.
        Preconditions.checkState(componentManager == null || ContextUnwrapper.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater get the component-aware wrapper as their
        // context instead of the plain host context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
