/*
 * Gives fragment machinery access to one BaseActivity's views, window, lifecycle, back-press
 * dispatcher, saved-state registry and view-model store, and each call is delegated straight to
 * that activity. It also owns a new HostFragmentManager and a Handler created at construction;
 * host and hostCallback both refer to the same activity.
 */
package com.belretec.messenger.support;

import android.os.Handler;
import android.view.View;
import android.view.Window;

public final class FragmentHostCallback extends ComponentEnabler implements ViewModelStorageOwner, BackPressedHost, StateRegistryOwner, FragmentHostHooks {
    public final BaseActivity activity;
    public final HostFragmentManager mFragmentManager;
    public final HostActivity host;
    public final HostActivity hostCallback;
    public final Handler handler;

    public FragmentHostCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
        // A Handler built with no arguments binds to the constructing thread's Looper, so this
        // object must be created on a thread that has one, such as the main thread.
        Handler handler = new Handler();
        this.mFragmentManager = new HostFragmentManager();
        this.host = baseActivity;
        this.hostCallback = baseActivity;
        this.handler = handler;
    }

    @Override
    public final void onAttachFragment(androidx.fragment.app.a manager, BaseFragment fragment) {
        this.activity.onAttachFragment(fragment);
    }

    @Override
    public final View findViewById(int id) {
        return this.activity.findViewById(id);
    }

    @Override
    public final boolean hasWindowFocus() {
        Window window = this.activity.getWindow();
        // True only when the activity has a window whose decor view already exists; peekDecorView
        // never creates it.
        return (window == null || window.peekDecorView() == null) ? false : true;
    }

    @Override
    public final LifecycleHandle getLifecycle() {
        return this.activity.mFragmentLifecycleRegistry;
    }

    @Override
    public final androidx.activity.b getOnBackPressedDispatcher() {
        return this.activity.getOnBackPressedDispatcher();
    }

    @Override
    public final StateRegistry getSavedStateRegistry() {
        return this.activity.getSavedStateRegistry();
    }

    @Override
    public final ViewModelStorage getViewModelStore() {
        return this.activity.getViewModelStore();
    }
}
