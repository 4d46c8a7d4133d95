/*
 * Lazily creates and caches a Hilt component for an activity, in one of two modes set by the
 * constructor. The HiltActivity constructor (variant 0) builds an ActivityComponentBuilder, and it
 * makes a second manager of variant 1 as its retained manager. That inner manager builds a
 * RetainedComponent taken from a RetainedViewModel, fetched through a HandlerHolder for the
 * activity, and the outer manager reads it through an entry point. Both modes use double-checked
 * locking on the component field, so each manager creates its component at most once.
 */
package com.belretec.messenger.support;

import android.app.Application;
import androidx.activity.ComponentActivity;

public final class HiltComponentManager implements GeneratedComponentOwner {
    public final int variant;
    public final ComponentActivity activity;
    /**
     * Volatile so that a component published inside the lock is seen fully built by threads that
     * read it outside the lock.
     */
    public volatile GeneratedComponent component;
    public final Object lock;
    public final Object retainedManager;

    public HiltComponentManager(HiltActivity activity) {
        this.variant = 0;
        this.lock = new Object();
        this.activity = activity;
        this.retainedManager = new HiltComponentManager((ComponentActivity) activity);
    }

    public HiltComponentManager(ComponentActivity activity) {
        this.variant = 1;
        this.lock = new Object();
        this.activity = activity;
        this.retainedManager = activity;
    }

    @Override
    public final Object generatedComponent() {
        switch (this.variant) {
            case 0:
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = createComponent();
                        }
                    }
                }
                return (ActivityComponentBuilder) this.component;
            default:
                if (this.component == null) {
                    synchronized (this.lock) {
                        if (this.component == null) {
                            this.component = new HandlerHolder(this.activity, new ViewModelFactoryHolder((ComponentActivity) this.retainedManager)).get(RetainedViewModel.class).component;
                        }
                    }
                }
                return (RetainedComponent) this.component;
        }
    }

    public ActivityComponentBuilder createComponent() {
        HiltActivity activity = (HiltActivity) this.activity;
        // The application must itself own a generated component. Otherwise the
        // IllegalStateException says either that the plain Application class was used or which
        // class was found.
        if (activity.getApplication() instanceof GeneratedComponentOwner) {
            RetainedComponent retainedComponent = (RetainedComponent) ((ActivityComponentBuilderEntryPoint) ParcelWriter.getEntryPoint(ActivityComponentBuilderEntryPoint.class, (HiltComponentManager) this.retainedManager));
            RetainedComponent self = retainedComponent.retainedComponent;
            return new ActivityComponentBuilder(retainedComponent.singletonComponent, self);
        }
        StringBuilder m = new StringBuilder("Hilt Activity must be attached to an @HiltAndroidApp Application. ");
        if (Application.class.equals(activity.getApplication().getClass())) {
            m.append("Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?");
        } else {
            m.append("Found: ");
            m.append(activity.getApplication().getClass());
        }
        throw new IllegalStateException(m.toString());
    }
}
