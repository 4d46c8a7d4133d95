/*
 * Hilt-style base for MidnightMadnessDialogFragment that owns its component. generatedComponent()
 * creates one ContextUnwrapper under a lock and delegates to it. On attach it checks that a repeat
 * attach targets the same activity and builds one context wrapper over the host context. Each
 * onAttach overload also runs the one-time type-check step inline, guarded by injectedFlag.
 * getContext and onGetLayoutInflater hand out wrappers bound to this fragment, and view models
 * come from the host activity's default factory.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import androidx.lifecycle.ViewModelProvider;
import android.view.LayoutInflater;

public abstract class Hilt_MidnightMadnessDialogFragment extends BaseDialogFragment implements GeneratedComponentOwner {
    public ContextWrapper componentManager;
    /**
     * Set only by ensureComponentManager from the library flag. getContext reads it to decide
     * whether to return the wrapper while the base context is null. The inject step is tracked
     * separately by injectedFlag.
     */
    public boolean injected;
    /**
     * Volatile, so a thread that reads it as non-null outside the lock sees the fully built
     * object.
     */
    public volatile ContextUnwrapper component;
    public final Object componentLock = new Object();
    public boolean injectedFlag = false;

    @Override
    public final Context getContext() {
        // Before the first attach, the base context is null and this flag is false, so null is
        // returned. The flag becomes true only together with the wrapper, so a wrapper always
        // exists past this check.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = HiltUtils.isContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // sameContext turns false only when a wrapper already exists and its activity is not this
        // one. For example, a second attach to a new activity makes checkState throw.
        boolean sameContext = true;
        ContextWrapper componentManager = this.componentManager;
        if (componentManager != null && ContextUnwrapper.findActivity(componentManager) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // The guard is shared with the Context overload, so whichever onAttach runs first performs
        // the step and the other skips it.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            // Nothing is injected; only the type checks remain.
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            MidnightMadnessDialogFragment fragment = (MidnightMadnessDialogFragment) this;
            fragmentComponent.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Same step as in the Activity overload. Keep both copies in step if one changes.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            // Nothing is injected; only the type checks remain.
            FragmentComponent fragmentComponent = (FragmentComponent) generatedComponent();
            MidnightMadnessDialogFragment fragment = (MidnightMadnessDialogFragment) this;
            fragmentComponent.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the object exists, and the
        // inner test stops two racing threads from each building one.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new ContextUnwrapper(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to the host activity. requireActivity throws IllegalStateException if this is
        // called while the fragment is detached.
        return requireActivity().getDefaultViewModelProviderFactory();
    }
}
