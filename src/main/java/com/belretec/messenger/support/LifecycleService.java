/*
 * Service that reports its own lifecycle to a registry held in a HandlerHolder, so observers see
 * create, start, stop and destroy events. ON_CREATE is dispatched before super.onCreate(), and
 * ON_START on every start and on bind. ON_STOP then ON_DESTROY are dispatched before
 * super.onDestroy(). getLifecycle() exposes the holder's registry.
 */
package com.belretec.messenger.support;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class LifecycleService extends Service implements LifecycleHolder {
    public final HandlerHolder lifecycleRegistry = new HandlerHolder(this);

    @Override
    public final IBinder onBind(Intent intent) {
        NullChecks.checkParameter(intent, "intent");
        this.lifecycleRegistry.dispatch(LifecycleEvent.ON_START);
        // Returning null gives binding clients no IBinder; the call only emits ON_START.
        return null;
    }

    @Override
    public void onCreate() {
        this.lifecycleRegistry.dispatch(LifecycleEvent.ON_CREATE);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        HandlerHolder handlerHolder = this.lifecycleRegistry;
        handlerHolder.dispatch(LifecycleEvent.ON_STOP);
        handlerHolder.dispatch(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public final void onStart(Intent intent, int startId) {
        this.lifecycleRegistry.dispatch(LifecycleEvent.ON_START);
        super.onStart(intent, startId);
    }

    @Override
    public final LifecycleBase getLifecycle() {
        return (androidx.lifecycle.a) this.lifecycleRegistry.registry;
    }
}
