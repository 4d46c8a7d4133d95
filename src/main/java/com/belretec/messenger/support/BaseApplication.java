/*
 * Application base that owns a component provider. generatedComponent delegates to that provider,
 * and onCreate has it build the component once, before the platform onCreate runs.
 */
package com.belretec.messenger.support;

import android.app.Application;

import com.norrifen.app.android.lillydoonamesfinderapp.NorrifenApp;

public abstract class BaseApplication extends Application implements GeneratedComponentOwner {
    public final LazyComponentProvider componentManager = new LazyComponentProvider(new FontRequestConfig(25));
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The injected flag makes any later onCreate call skip building the component again.
        if (!this.injected) {
            this.injected = true;
            // Builds the component; nothing is injected into the application itself
            AppComponent component = (AppComponent) this.componentManager.generatedComponent();
            // This cast throws ClassCastException for any subclass that is not NorrifenApp.
            NorrifenApp application = (NorrifenApp) this;
            component.getClass();
        }
        super.onCreate();
    }
}
