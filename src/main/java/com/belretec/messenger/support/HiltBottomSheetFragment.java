/*
 * Hilt setup for a fragment: it wraps the host context in a fragment component context and runs
 * injection once. onAttach builds that wrapper through ensureComponentManager and then calls
 * inject. getContext and onGetLayoutInflater hand out the wrapped context, so views and lookups
 * see the component.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBottomSheetFragment extends InjectedBaseFragment {
    public android.content.ContextWrapper componentContext;
    public boolean componentContextReady;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach this returns null, unless the context fix is disabled; in that case the
        // wrapper is still returned.
        if (super.getContext() == null && !this.componentContextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentContext;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // Set first so that later attaches skip injection.
            this.injected = true;
            NameOnboardingComponent component = (NameOnboardingComponent) generatedComponent();
            NameOnboardingFragment fragment = (NameOnboardingFragment) this;
            // The casts fix the component and fragment types, and getClass() throws if the
            // component is null.
            component.getClass();
        }
    }

    public final void ensureComponentManager() {
        if (this.componentContext == null) {
            this.componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the context fix is disabled, which lets getContext keep returning
            // the wrapper when the host context is gone.
            this.componentContextReady = HiltUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper currentContext = this.componentContext;
        // Attaching again to a different activity fails this check, because the existing wrapper
        // belongs to the first activity.
        Preconditions.checkState(currentContext == null || ContextUnwrapper.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a wrapped context so that inflated views resolve through the
        // component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
