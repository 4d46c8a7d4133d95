package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

public abstract class HiltFragmentBase8 extends BaseFragment3 {
    public dagger.hilt.android.internal.managers.a componentManager;
    public boolean contextIsDirectBoot;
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
    public final void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Nothing is injected; only the casts and the null check run
        FragmentComponent component = (FragmentComponent) generatedComponent();
        AddressFragment fragment = (AddressFragment) this;
        component.getClass();
    }

    @Override
    public final void U(Activity activity) {
        super.U(activity);
        dagger.hilt.android.internal.managers.a manager = this.componentManager;
        Preconditions2.checkState(manager == null || ContextUnwrapper.unwrap(manager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void V(Context context) {
        super.V(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater b0(Bundle bundle) {
        LayoutInflater inflater = super.b0(bundle);
        return inflater.cloneInContext(new dagger.hilt.android.internal.managers.a(inflater, this));
    }
}
