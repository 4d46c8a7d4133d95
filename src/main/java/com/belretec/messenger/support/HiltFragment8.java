/*
 * Base fragment that wraps its host context in a Hilt component context and injects itself once on
 * attach. getContext and both onAttach overloads go through initComponentManager, which creates
 * the wrapper lazily and records whether the base context disables it. onGetLayoutInflater clones
 * the inflater into a wrapper so that inflated views see the component context.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment8 extends ContentHostFragment {
    public android.content.ContextWrapper componentManager;

    public boolean isContextDisabled;

    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no base context the fragment reports null, unless the disabled flag is set, in
        // which case any wrapper created earlier is returned.
        if (super.getContext() == null && !this.isContextDisabled) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void inject() {
        // The flag makes injection run once, even though both onAttach overloads call it.
        if (!this.injected) {
            this.injected = true;
            // The casts and getClass() calls only check types and nulls; a fragment that is not an
            // UpcomingFragment throws ClassCastException.
            HiltComponent component = (HiltComponent) this.generatedComponent();
            ((UpcomingFragment) this).getClass();
            component.getClass();
        }
    }

    public final void initComponentManager() {
        // The wrapper is created once and kept across later attaches, which is why
        // onAttach(Activity) checks that it still wraps the same activity.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.isContextDisabled = HiltUtils.isDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper componentManager = this.componentManager;
        // A fragment reattached to a new activity would still hold a wrapper around the old one,
        // so the check fails fast in that case.
        Preconditions.checkArgument(componentManager == null || ContextUnwrapper.unwrap(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        this.inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle layoutInflater) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(layoutInflater);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
