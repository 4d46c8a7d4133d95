/*
 * Runs one of two calls on the measurement service held by the owning connector, chosen by the
 * action code, and logs a warning instead of throwing when no service is connected or the remote
 * call raises RemoteException.
 */
package com.belretec.messenger.support;

import android.os.RemoteException;

public final class ServiceCallRunnable implements Runnable
{
    public final int action;
    public final MeasurementData argument;
    public final MeasurementConnector owner;
    
    public ServiceCallRunnable(final MeasurementConnector owner, final MeasurementData argument, final int action) {
        this.action = action;
        this.argument = argument;
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        final int action = this.action;
        final MeasurementData data = this.argument;
        final MeasurementConnector owner = this.owner;
        // Action 0 resets data on the service, any other value sends measurementEnabled.
        if (action != 0) {
            // The service is read when the task runs rather than when it is built, so a connection
            // lost in between takes the warning path.
            final MeasurementService service = owner.service;
            if (service == null) {
                owner.getLogger().errors.warn("Failed to send measurementEnabled to service");
                return;
            }
            try {
                service.setMeasurementEnabled(data);
                // checkDisconnect runs only after a successful send; a RemoteException returns
                // before reaching it.
                owner.checkDisconnect();
                return;
            }
            catch (final RemoteException ex) {
                owner.getLogger().errors.warnWithCause(ex, "Failed to send measurementEnabled to the service");
                return;
            }
        }
        final MeasurementService service2 = owner.service;
        if (service2 == null) {
            owner.getLogger().errors.warn("Failed to reset data on the service: not connected to service");
            return;
        }
        try {
            service2.resetData(data);
        }
        catch (final RemoteException ex2) {
            owner.getLogger().errors.warnWithCause(ex2, "Failed to reset data on the service: remote exception");
        }
        // Here checkDisconnect runs even after a failed reset, but not when no service is
        // connected.
        owner.checkDisconnect();
    }
}
