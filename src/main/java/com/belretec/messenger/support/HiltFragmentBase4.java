/*
 * Hilt dialog-fragment base that lazily creates its component holder and a context wrapper. It
 * serves that wrapper from getContext and to cloned layout inflaters, injects once on first
 * attach, and takes its default ViewModel factory from the host activity. generatedComponent
 * builds the holder under a lock the first time any thread asks, and later calls return the same
 * holder's component. The casts in both onAttach overloads require the instance to be a
 * FolderFragment.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import android.view.LayoutInflater;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase4 extends BaseDialogFragment implements GeneratedComponentOwner {
    /**
     * Volatile, so the unlocked first read in generatedComponent sees a holder fully published by
     * another thread.
     */
    public volatile ContextUnwrapper componentHolder;
    public final Object componentLock;
    public android.content.ContextWrapper componentManager;
    public boolean hasParentContext;
    public boolean injected;

    public HiltFragmentBase4() {
        this.injected = false;
        this.componentLock = new Object();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless ensureComponentManager has already set the
        // parent-context flag.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = HiltUtils.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        android.content.ContextWrapper manager = this.componentManager;
        // Attaching again with a different activity fails the check, because the existing wrapper
        // is kept rather than rebuilt.
        if (manager != null && ContextUnwrapper.findActivity(manager) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // The injection flag is per instance, so a second attach skips this block.
        if (!this.injected) {
            this.injected = true;
            FolderFragmentInjector injector = (FolderFragmentInjector) generatedComponent();
            FolderFragment target = (FolderFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            FolderFragmentInjector injector = (FolderFragmentInjector) generatedComponent();
            FolderFragment target = (FolderFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                // A second check inside the lock stops two threads that both saw null from
                // creating two holders.
                if (this.componentHolder == null) {
                    this.componentHolder = new ContextUnwrapper(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The host activity's factory (the graph's), as InjectedBaseFragment's.
        return requireActivity().getDefaultViewModelProviderFactory();
    }
}
