/*
 * Builds a single AppComponent lazily on first request, using double-checked locking so concurrent
 * callers share one instance. The constructor argument is not kept.
 */
package com.belretec.messenger.support;

public final class LazyComponentProvider implements GeneratedComponentOwner {
    /**
     * volatile ensures that threads skipping the lock see a fully built component.
     */
    public volatile AppComponent instance;
    public final Object lock;

    public LazyComponentProvider(FontRequestConfig fontRequestConfig) {
        this.lock = new Object();
    }

    @Override
    public final Object generatedComponent() {
        if (this.instance == null) {
            synchronized (this.lock) {
                if (this.instance == null) {
                    EdgeTreatment edgeTreatment = new EdgeTreatment(27);
                    CoreModule coreModule = new CoreModule();
                    ContentWallTracker contentWallTracker = new ContentWallTracker(3);
                    ServiceModule serviceModule = new ServiceModule();
                    this.instance = new AppComponent(edgeTreatment, coreModule, contentWallTracker, serviceModule);
                }
            }
        }
        return this.instance;
    }
}
