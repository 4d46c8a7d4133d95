/*
 * Hilt base for a fragment that wraps its host context in a fragment component context, injects
 * once on attach, and makes layout inflation use a wrapped context. ensureComponentManager builds
 * the wrapper lazily, and getContext and both onAttach overloads go through it. The injected flag
 * turns inject into a no-op after the first call, so a repeated attach does not inject again.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentAlt extends InjectedBaseFragment {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        Context context = super.getContext();
        // When the super context is null and the fix is not disabled, null is returned and no
        // wrapper is built.
        if (context == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // generatedComponent must return a WebViewSubInfoFragment_GeneratedInjector and this
            // must be a SheetFragment, or these casts throw ClassCastException.
            WebViewSubInfoFragment_GeneratedInjector injector = (WebViewSubInfoFragment_GeneratedInjector) generatedComponent();
            SheetFragment fragment = (SheetFragment) this;
            injector.getClass();
        }
    }

    public final void ensureComponentManager() {
        // The wrapper and the fix flag are set together on first call only; a later context change
        // does not rebuild them.
        if (this.componentManager == null) {
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = HiltUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.componentManager;
        // The first attach, with no wrapper yet, always passes; a later attach fails the check if
        // it comes from a different activity than the one the existing wrapper resolves to.
        Preconditions.checkState(wrapper == null || ContextUnwrapper.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper around the inflater is built on every call, and the inflater is cloned
        // with it, so inflated views see the fragment's component.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
