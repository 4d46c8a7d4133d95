/*
 * Hilt base for OfflineStoresFragment, built on a bottom-sheet base. It wraps its context in a
 * FragmentContextWrapper, keeps its own lazily built ContextUnwrapper as the component source, and
 * runs the injection step once on attach. View models requested through the default factory come
 * from the host activity's factory, not the fragment's.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltOfflineStoresFragmentBase extends BaseBottomSheetDialogFragment implements GeneratedComponentOwner {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean hasContext;
    /**
     * Created on the first generatedComponent call and never replaced; volatile so the
     * double-checked read outside componentLock sees a fully built instance.
     */
    public volatile ContextUnwrapper componentInstance = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // hasContext lets getContext return the wrapper even when the fragment's own context
            // is null.
            this.hasContext = HiltUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;
        // Fails when attached again to an activity other than the one the existing wrapper holds.
        Preconditions.check(contextWrapper == null || ContextUnwrapper.unwrap(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Same once-only injection as the Context overload, guarded by the injected flag, so
        // whichever onAttach runs first does the work.
        if (!this.injected) {
            this.injected = true;
            InjectableComponent component = (InjectableComponent) generatedComponent();
            OfflineStoresFragment fragment = (OfflineStoresFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            InjectableComponent component = (InjectableComponent) generatedComponent();
            OfflineStoresFragment fragment = (OfflineStoresFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Cloning the inflater under a wrapper context gives views inflated by this fragment a
        // Hilt-aware context.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentInstance == null) {
                    this.componentInstance = new ContextUnwrapper(this);
                }
            }
        }
        // Every call delegates to the cached ContextUnwrapper's generatedComponent.
        return this.componentInstance.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return requireActivity().getDefaultViewModelProviderFactory();
    }
}
