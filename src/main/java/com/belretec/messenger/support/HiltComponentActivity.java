package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltComponentActivity extends ActivityBase implements GeneratedComponentOwner {
    public dagger.hilt.android.internal.managers.a componentManager;
    public boolean contextIsDirectBoot;
    public volatile ContextUnwrapper generatedComponentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context D() {
        if (super.D() == null && !contextIsDirectBoot) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            this.componentManager = new dagger.hilt.android.internal.managers.a(super.D(), this);
            this.contextIsDirectBoot = HiltUtils.isDirectBootContext(super.D());
        }
    }

    @Override
    public final void U(Activity activity) {
        // Marks the attach call as handled without running the superclass body
        r0 = true;
        dagger.hilt.android.internal.managers.a manager = this.componentManager;
        Preconditions2.checkState(manager == null || ContextUnwrapper.unwrap(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            TypeMarker component = (TypeMarker) generatedComponent();
            SubscriptionThankYouSurveyFragment fragment = (SubscriptionThankYouSurveyFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void V(Context context) {
        super.V(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            TypeMarker component = (TypeMarker) generatedComponent();
            SubscriptionThankYouSurveyFragment fragment = (SubscriptionThankYouSurveyFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater b0(Bundle bundle) {
        LayoutInflater inflater = super.b0(bundle);
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.a(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new ContextUnwrapper(this);
                }
            }
        }
        return generatedComponentHolder.get();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return CallbackFlows.createStoreFlow(this, super.getDefaultViewModelProviderFactory());
    }
}
