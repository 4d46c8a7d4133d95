/*
 * Fragment base that wraps its context in a Hilt component context wrapper and resolves its
 * generated component once on attach. Both attach callbacks create the wrapper if it is absent and
 * then call inject, which the injected flag guards. getContext and the layout inflater hand out
 * wrapped contexts, so views and lookups see the component context rather than the bare one.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment9 extends InjectedBaseFragment
{
    /**
     * Built lazily by ensureComponentManager and then kept; later attaches must come from the same
     * host activity.
     */
    public android.content.ContextWrapper componentManager;
    public boolean hasHiltContext;
    public boolean injected;
    
    public HiltFragment9() {
        this.injected = false;
    }
    
    @Override
    public final Context getContext() {
        // With no base context, this returns null unless an earlier attach set hasHiltContext, in
        // which case the wrapper built then is returned.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }
    
    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            final Component component = (Component)this.generatedComponent();
            final ShopifyOrderHistoryFragment shopifyOrderHistoryFragment = (ShopifyOrderHistoryFragment)this;
            // No members to inject; only the component is resolved.
            component.getClass();
        }
    }
    
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            final Context context = super.getContext();
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            // Evaluated only when the wrapper is first created, so it reflects the base context
            // present at that moment.
            this.hasHiltContext = HiltUtils.shouldUseComponentContext(super.getContext());
        }
    }
    
    @Override
    public final void onAttachActivity(final Activity activity) {
        super.onAttachActivity(activity);
        final android.content.ContextWrapper componentManager = this.componentManager;
        // A repeat attach passes only when the existing wrapper unwraps to the same activity; a
        // different activity fails the state check.
        Preconditions.checkState(componentManager == null || ContextUnwrapper.unwrap(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        // Repeated attaches call inject again, but the injected flag turns every call after the
        // first into a no-op.
        this.inject();
    }
    
    @Override
    public final void onAttachContext(final Context context) {
        super.onAttachContext(context);
        this.ensureComponentManager();
        this.inject();
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater b0 = super.onGetLayoutInflater(bundle);
        // Each call builds a fresh wrapper around the inflater's own context instead of reusing
        // componentManager.
        return b0.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(b0, this));
    }
}
