package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragment8 extends ContentHostFragment {
    public dagger.hilt.android.internal.managers.a componentManager;

    public boolean isContextDisabled;

    public boolean injected = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.isContextDisabled) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            HiltComponent component = (HiltComponent) this.generatedComponent();
            ((UpcomingFragment) this).getClass();
            component.getClass();
        }
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new dagger.hilt.android.internal.managers.a(context, this);
            this.isContextDisabled = HiltUtils.isDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.a componentManager = this.componentManager;
        Preconditions2.checkArgument(componentManager == null || ContextUnwrapper.unwrap(componentManager) == activity,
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
        return onGetLayoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.a(onGetLayoutInflater, this));
    }
}
