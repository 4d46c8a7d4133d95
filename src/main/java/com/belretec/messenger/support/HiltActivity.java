package com.belretec.messenger.support;

public abstract class HiltActivity extends BaseActivity implements GeneratedComponentOwner {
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
            if (this.component == null) {
               this.component = new HiltComponentManager(this);
            }
         }
      }
      return this.component.generatedComponent();
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ActivityInjector injector = (ActivityInjector) this.generatedComponent();
         BaseNavigationActivity activity = (BaseNavigationActivity) this;
         injector.getClass();
      }
   }

   @Override
   public final ViewModelFactory getDefaultViewModelProviderFactory() {
      ViewModelFactory defaultFactory = super.getDefaultViewModelProviderFactory();
      ViewModelDependencies dependencies = ((ActivityComponentImpl) (ViewModelEntryPoint) ParcelWriter.getEntryPoint(ViewModelEntryPoint.class, this)).getHolder();
      defaultFactory.getClass();
      ScopeStore scopeStore = (ScopeStore) dependencies.scopeStore;
      SavedStateHolder savedStateHolder = (SavedStateHolder) dependencies.savedStateHolder;
      return new FilteringViewModelFactory(savedStateHolder, defaultFactory, scopeStore);
   }
}
