/*
 * Hilt base for InnovationClubNewIdeaFragment that wraps the fragment's context in a
 * FragmentContextWrapper and runs injection once when the fragment attaches. getContext and both
 * onAttach overloads create the wrapper lazily. onGetLayoutInflater clones the inflater so that
 * inflated views see a wrapped context.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltNewIdeaFragmentBase extends InjectedBaseFragment {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean hasContext;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only when no base context exists and hasContext is false; otherwise it
        // returns the wrapper, creating it on first use.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContext = HiltUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        // Attaching again to a different activity fails here, because the existing wrapper still
        // holds the earlier one.
        Preconditions.checkState(contextWrapper == null || ContextUnwrapper.unwrap(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void inject() {
        // The injected flag makes repeated attaches inject only once; the fragment must be an
        // InnovationClubNewIdeaFragment or the cast throws.
        if (!this.injected) {
            this.injected = true;
            NewIdeaFragmentInjector injector = (NewIdeaFragmentInjector) generatedComponent();
            InnovationClubNewIdeaFragment fragment = (InnovationClubNewIdeaFragment) this;
            injector.getClass();
        }
    }
}
