/*
 * Hilt fragment base that wraps the host context in a component-aware context wrapper. It hands
 * that wrapper out from getContext and to cloned layout inflaters, and it triggers injection once
 * on attach. Both onAttach overloads build the wrapper before injecting. Attaching again to a
 * different activity fails a precondition check.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment4 extends InjectedBaseFragment {
    public android.content.ContextWrapper componentManager;
    public boolean hasParentContext;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and the parent-context flag is off;
        // once the flag is set, the wrapper is returned even after detach.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void injectIfNeeded() {
        // The flag makes injection run once per instance, however many times the fragment
        // attaches; the cast requires this instance to be a TextChatActivity.
        if (!this.injected) {
            this.injected = true;
            TextChatActivityInjector injector = (TextChatActivityInjector) generatedComponent();
            TextChatActivity target = (TextChatActivity) this;
            injector.getClass();
        }
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = HiltUtils.isGetContextFixEnabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        android.content.ContextWrapper manager = this.componentManager;
        boolean sameActivity = true;
        // A wrapper created for an earlier activity must unwrap to the same activity, because it
        // is never rebuilt.
        if (manager != null && ContextUnwrapper.findActivity(manager) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
