/*
 * Fragment base built on Hilt's managers: it lazily wraps the host context in a component context
 * wrapper, exposes that wrapper from getContext, runs injection once on attach, and makes inflated
 * views use the wrapper through a cloned inflater.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentVariant extends InjectedBaseFragment {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean contextAvailable;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Null only when the fragment has no host context and contextAvailable is false; otherwise
        // the wrapper is created on demand and returned.
        if (super.getContext() == null && !this.contextAvailable) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void inject() {
        // The flag makes repeated attaches inject only once.
        if (!this.injected) {
            this.injected = true;
            // Casting this to WebViewFragment means any concrete subclass that is not a
            // WebViewFragment throws ClassCastException here.
            WebViewFragment_GeneratedInjector webViewFragment_GeneratedInjector = (WebViewFragment_GeneratedInjector) generatedComponent();
            WebViewFragment webViewFragment = (WebViewFragment) this;
            webViewFragment_GeneratedInjector.getClass();
        }
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Read after the wrapper is built; it later lets getContext return the wrapper even
            // when the host context is null.
            this.contextAvailable = HiltUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        // A second attach is allowed only to the same activity the wrapper was built for;
        // otherwise checkState throws with this message.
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
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
