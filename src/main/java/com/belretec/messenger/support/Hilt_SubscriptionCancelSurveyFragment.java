/*
 * Gives the fragment a context wrapper that is built once on first use, a component holder that is
 * also built once, and a single injection step run on attach. Both onAttach overloads build the
 * wrapper through ensureComponentManager, then use the shared injected flag to fetch and cast the
 * component from generatedComponent. getContext hands out the cached wrapper, while
 * onGetLayoutInflater wraps the inflater afresh.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SubscriptionCancelSurveyFragment extends ActivityBase implements GeneratedComponentOwner {
   public ViewComponentManager.FragmentContextWrapper componentManager;
   public boolean contextReady;
   /**
    * Volatile so that the double-checked locking in generatedComponent publishes a fully built
    * holder to other threads.
    */
   public volatile ContextUnwrapper generatedComponentManager;
   public final Object componentLock;
   /**
    * Shared by both onAttach overloads, so whichever runs first does the injection block and the
    * other skips it.
    */
   public boolean injected;

   public Hilt_SubscriptionCancelSurveyFragment() {
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final Context getContext() {
      // Before attach this returns null unless contextReady was set when the wrapper was first
      // built.
      if (super.getContext() != null || this.contextReady) {
         this.ensureComponentManager();
         return this.componentManager;
      } else {
         return null;
      }
   }

   public final void ensureComponentManager() {
      // The wrapper is created only once, and contextReady is read from the context present at
      // that moment and never refreshed.
      if (this.componentManager == null) {
         this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextReady = HiltUtils.isContextValid(super.getContext());
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      if (!this.injected) {
         this.injected = true;
         FragmentInjector injector = (FragmentInjector) this.generatedComponent();
         // These casts throw ClassCastException unless the component is a FragmentInjector and
         // this is a SubscriptionCancelSurveyFragment; nothing is injected.
         SubscriptionCancelSurveyFragment fragment = (SubscriptionCancelSurveyFragment) this;
         injector.getClass();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
      // A second attach must be to the same activity that the existing wrapper unwraps to, or this
      // throws.
      Preconditions.checkState(componentManager == null || ContextUnwrapper.unwrap(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      if (!this.injected) {
         this.injected = true;
         FragmentInjector injector = (FragmentInjector) this.generatedComponent();
         SubscriptionCancelSurveyFragment fragment = (SubscriptionCancelSurveyFragment) this;
         injector.getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Builds a new wrapper on every call rather than reusing componentManager.
      return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      if (this.generatedComponentManager == null) {
         synchronized (this.componentLock) {
            if (this.generatedComponentManager == null) {
               this.generatedComponentManager = new ContextUnwrapper(this);
            }
         }
      }
      return this.generatedComponentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // requireActivity throws if the fragment is not attached.
      return requireActivity().getDefaultViewModelProviderFactory();
   }
}
