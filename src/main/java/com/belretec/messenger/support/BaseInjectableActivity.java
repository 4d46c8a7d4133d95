/*
 * Activity base that resolves its generated component once, with a kind fixed at construction
 * choosing the path: kind 0 treats this instance as the home activity, and any other value treats
 * it as the splash activity.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.splash.SplashActivity;

public abstract class BaseInjectableActivity extends BaseNavigationActivity
{
    /**
     * Set before the component lookup, so inject does its work at most once per instance, and the
     * flag stays true even if a later cast throws.
     */
    public boolean injected;
    public final int kind;
    
    public BaseInjectableActivity(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final void inject() {
        switch (this.kind) {
            case 0:
                if (!this.injected) {
                    this.injected = true;
                    // Both casts throw ClassCastException if the generated component or this
                    // object does not match the type that kind selects.
                    final HomeActivity_GeneratedInjector component = (HomeActivity_GeneratedInjector)this.generatedComponent();
                    final HomeActivity activity = (HomeActivity)this;
                    // No members to inject; only the component is resolved.
                    component.getClass();
                }
                return;
            default:
                if (!this.injected) {
                    this.injected = true;
                    final SplashComponent component = (SplashComponent)this.generatedComponent();
                    final SplashActivity activity = (SplashActivity)this;
                    component.getClass();
                }
                return;
        }
    }
}
