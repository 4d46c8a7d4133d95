/*
 * Caches camera characteristics per camera id, so each id is fetched from the camera manager only
 * once per cache. create picks the manager implementation by SDK level, and getCharacteristics
 * fills the map lazily under a lock on it.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.ArrayMap;

public final class CameraCharacteristicsCache {
    public final KoinRegistry manager;
    public final ArrayMap<String, CameraCharacteristicsWrapper> cache = new ArrayMap<>(4);

    public CameraCharacteristicsCache(KoinRegistry cameraManagerImpl) {
        this.manager = cameraManagerImpl;
    }

    public static CameraCharacteristicsCache create(Context context, Handler handler) {
        // API 29 and up, API 28, and older devices each get their own manager; on the oldest path
        // the handler is wrapped in a KoinRegistry.
        return new CameraCharacteristicsCache(Build.VERSION.SDK_INT >= 29 ? new CameraManagerApi29(context, null) : Build.VERSION.SDK_INT >= 28 ? new CameraManagerApi28(context, null) : new KoinRegistry(context, new KoinRegistry(handler)));
    }

    public final CameraCharacteristicsWrapper getCharacteristics(String cameraId) throws CameraAccessError {
        CameraCharacteristicsWrapper characteristicsWrapper;
        // The fetch runs while the lock is held, so two threads asking for the same new id cause a
        // single fetch.
        synchronized (this.cache) {
            characteristicsWrapper = this.cache.get(cameraId);
            if (characteristicsWrapper == null) {
                try {
                    CameraCharacteristicsWrapper cameraCharacteristicsWrapper = new CameraCharacteristicsWrapper(this.manager.getCameraCharacteristics(cameraId));
                    this.cache.put(cameraId, cameraCharacteristicsWrapper);
                    characteristicsWrapper = cameraCharacteristicsWrapper;
                } catch (AssertionError e) {
                    throw new CameraAccessError(e.getMessage(), e);
                }
            }
        }
        return characteristicsWrapper;
    }
}
