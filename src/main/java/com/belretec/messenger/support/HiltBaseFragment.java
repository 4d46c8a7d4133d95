/*
 * Bottom-sheet base that gives its fragment a Hilt context wrapper and a lazily built component.
 * getContext and both onAttach overloads go through ensureComponentManager, which creates the
 * wrapper once from the framework context. generatedComponent builds the component holder once,
 * using double-checked locking on a volatile field. The injected flag limits the component lookup
 * to the first attach. The layout inflater is cloned into a fresh wrapper, so inflated views see
 * the Hilt context.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import android.view.LayoutInflater;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment extends BottomSheetBase implements ComponentProvider {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean contextReady;
    public volatile ContextUnwrapper componentInstance;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Returns null only while the framework context is absent and the fix flag has not been
        // set. Otherwise it returns the wrapper, creating it first if needed.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    public final void ensureComponentManager() {
        // The wrapper is created once. contextReady records the HiltUtils flag for the context
        // present at that moment.
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = HiltUtils.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper wrapper = this.componentManager;
        // On a repeated attach, the activity behind the existing wrapper must be the new activity;
        // otherwise checkState fails, because a retained fragment would keep a stale context.
        if (wrapper != null && ContextUnwrapper.findActivity(wrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Injection is attempted only on the first attach. Both casts throw if the generated
        // component is not a SheetInjector or the subclass is not an InjectedSheet.
        if (!this.injected) {
            this.injected = true;
            SheetInjector injector = (SheetInjector) generatedComponent();
            InjectedSheet target = (InjectedSheet) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            SheetInjector injector = (SheetInjector) generatedComponent();
            InjectedSheet target = (InjectedSheet) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field with a second check inside the lock ensures exactly one
        // ContextUnwrapper is built, even when threads race on the first call.
        if (this.componentInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentInstance == null) {
                    this.componentInstance = new ContextUnwrapper(this);
                }
            }
        }
        return this.componentInstance.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models use the hosting activity's default factory; requireActivity throws while the
        // fragment is detached.
        return requireActivity().getDefaultViewModelProviderFactory();
    }
}
