/*
 * Hilt fragment base that wraps its context and layout inflater in a fragment context wrapper, and
 * injects once on attach. Both onAttach overloads create the wrapper lazily through
 * ensureComponentManager and then call injectIfNecessary, whose flag limits injection to one run.
 * getContext returns the wrapper instead of the raw context. onGetLayoutInflater clones the
 * inflater into a fresh wrapper so that inflated views see it.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBaseFragment5 extends InjectedBaseFragment {

   public ViewComponentManager.FragmentContextWrapper componentManager;
   public boolean needsContextFix;
   public boolean injected;


   public HiltBaseFragment5() {
      this.injected = false;
   }

   @Override
   public final Context getContext() {
      // Returns null only when there is no raw context and no fix is needed; otherwise the wrapper
      // is created if needed and returned.
      if(super.getContext() == null && !this.needsContextFix) {
         return null;
      } else {
         this.ensureComponentManager();
         return this.componentManager;
      }
   }


   @Override
   public final void injectIfNecessary() {
      if(!this.injected) {
         this.injected = true;
         // The casts verify the component and fragment types; nothing else needs injecting
         FragmentInjector injector = (FragmentInjector) generatedComponent();
         InjectedFragment fragment = (InjectedFragment) this;
         injector.getClass();
      }

   }
   public final void ensureComponentManager() {
      if(this.componentManager == null) {
         this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // The flag is computed from the raw context when the wrapper is created. It lets
         // getContext return the wrapper even when the raw context is null.
         this.needsContextFix = HiltUtils.isContextFixNeeded(super.getContext());
      }

   }
   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper contextWrapper = this.componentManager;


      // A repeat attach must be to the same activity that the existing wrapper unwraps to, because
      // ensureComponentManager never rebuilds the wrapper once it is set.
      Preconditions.checkState(contextWrapper == null || ContextUnwrapper.unwrap(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      this.injectIfNecessary();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      this.injectIfNecessary();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      LayoutInflater wrappedInflater = inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(inflater, this));
      return wrappedInflater;
   }
}
