/*
 * Holds four captured values and serves two roles, depending on which constructor built it. As an
 * AsyncFunction, apply hands a surface list to a session factory for a camera device. As a
 * SessionOpenable, open acquires the stored surfaces under the session's lock, registers the
 * listener and starts the capture session. Each method casts the shared fields to its own types,
 * so apply only works on objects from the first constructor and open only on objects from the
 * second.
 */
package com.belretec.messenger.support;

import android.hardware.camera2.CameraDevice;

import java.util.List;

public final class CameraSessionOpener implements AsyncFunction, SessionOpenable {

    public final Object owner;
    public final Object device;
    public final CaptureCompleter completer;
    public final List surfaces;

    /**
     * This is the role used by apply: owner is the factory holder and device is the camera device.
     */
    public CameraSessionOpener(SessionFactoryHolder factoryHolder, CameraDevice cameraDevice, CaptureCompleter targetStartedCompleter, List sessionConfigListCompleter) {
        super();
        this.owner = factoryHolder;
        this.device = cameraDevice;
        this.completer = targetStartedCompleter;
        this.surfaces = sessionConfigListCompleter;
    }

    @Override
    public PendingResult apply(Object obj) {
        List list = (List) obj;
        SessionFactoryHolder factoryHolder = (SessionFactoryHolder) this.owner;
        CameraDevice cameraDevice = (CameraDevice) this.device;
        CaptureCompleter captureCompleter = this.completer;
        List list2 = this.surfaces;
        // The list passed in by the caller reaches the factory, not the stored surfaces field.
        return CameraSessionFactory.create((CameraSessionFactory) factoryHolder.factory, cameraDevice, captureCompleter, list);
    }

    @Override
    public Object open(ListenerHolder listenerHolder) throws CameraStateException, CaptureFailureException {
        ObserverEntry observerEntry = (ObserverEntry) this.owner;
        List list = this.surfaces;
        MultiAdapter multiAdapter = (MultiAdapter) this.device;
        CaptureCompleter captureCompleter = this.completer;
        synchronized (observerEntry.lock) {
            synchronized (observerEntry.lock) {
                // Fails when the session has already been opened, before any surface is acquired.
                observerEntry.checkNotOpened();
                if (!list.isEmpty()) {
                    int i = 0;
                    try {
                        // If acquire throws at index i, i has not been incremented, so the
                        // rollback releases indices i-1 down to 0. For example, a failure at index
                        // 2 releases surfaces 1 and 0, and the failing surface is not released.
                        do {
                            ((SurfaceConfigBase) list.get(i)).acquire();
                            i++;
                        } while (i < list.size());
                    } catch (CaptureFailureException e) {
                        // Release the surfaces acquired so far before rethrowing.
                        for (int i2 = i - 1; i2 >= 0; i2--) {
                            ((SurfaceConfigBase) list.get(i2)).release();
                        }
                        throw e;
                    }
                }
                // The list is stored only after every surface has been acquired; an empty list is
                // stored without acquiring anything.
                observerEntry.surfaces = list;
            }
            // A second open on the same entry fails here because the listener is already set.
            SupportUtils.checkState("The openCaptureSessionCompleter can only set once!", observerEntry.listener == null);
            observerEntry.listener = listenerHolder;
            ((CaptureSessionImpl) multiAdapter.value).open(captureCompleter);
            StringBuilder sb = new StringBuilder("openCaptureSession[session=");
            sb.append(observerEntry);
            sb.append("]");
            // The returned string only labels the operation; it does not carry the session.
            return sb.toString();
        }
    }

    /**
     * This is the role used by open: owner is the observer entry and device is the adapter holding
     * the session implementation.
     */
    public CameraSessionOpener(ObserverEntry observerEntry, List surfaces, MultiAdapter multiAdapter, CaptureCompleter completer) {
        this.owner = observerEntry;
        this.surfaces = surfaces;
        this.device = multiAdapter;
        this.completer = completer;
    }
}
