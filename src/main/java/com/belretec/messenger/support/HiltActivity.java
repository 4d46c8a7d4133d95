/*
 * Base activity that builds its component manager once, on first use, and guards injection so it
 * runs at most once. View models are supplied through a factory that wraps the default one. The
 * constructor registers a listener for when the context becomes available and casts this to
 * BaseNavigationActivity, so any subclass of another type fails at construction.
 */
package com.belretec.messenger.support;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import java.util.Set;

public abstract class HiltActivity extends AppCompatActivity implements GeneratedComponentOwner {
   /**
    * volatile so that the double-checked creation in generatedComponent publishes a fully built
    * manager to other threads.
    */
   public volatile HiltComponentManager component;
   public final Object lock;
   public boolean injected;

   public HiltActivity() {
      this.lock = new Object();
      this.injected = false;
      this.addOnContextAvailableListener(new ContextAvailableListener((BaseNavigationActivity) this, 6));
   }

   @Override
   public final Object generatedComponent() {
      if (this.component == null) {
         synchronized (this.lock) {
            // The second check under the lock stops two threads that both saw null from each
            // creating a manager.
            if (this.component == null) {
               this.component = new HiltComponentManager(this);
            }
         }
      }
      return this.component.generatedComponent();
   }

   public void inject() {
      // The flag makes repeated calls no-ops.
      if (!this.injected) {
         this.injected = true;
         ActivityInjector injector = (ActivityInjector) this.generatedComponent();
         BaseNavigationActivity activity = (BaseNavigationActivity) this;
         injector.getClass();
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
      ViewModelDependencies dependencies = ((ActivityComponentImpl) (ViewModelEntryPoint) ParcelWriter.getEntryPoint(ViewModelEntryPoint.class, this)).getHolder();
      defaultFactory.getClass();
      ScopeStore scopeStore = (ScopeStore) dependencies.scopeStore;
      Set<String> savedStateHolder = (Set<String>) dependencies.savedStateHolder;
      // Wraps the default factory together with the string set and scope store taken from the
      // activity component.
      return new FilteringViewModelFactory(savedStateHolder, defaultFactory, scopeStore);
   }
}
