/*
 * Runnable that pushes its stored boolean into one of two receivers, chosen by variant. Variant 0
 * sets an editor's enabled flag on a CacheHolder and tells the editor's listener when the flag
 * changes. Any other variant sets the default data-collection flag on a Coordinator's activity
 * state, logs, and refreshes the coordinator. The receiver is cast when run is called, so its type
 * must match the variant.
 */
package com.belretec.messenger.support;

public final class CallbackRunnable implements Runnable {
    public final int variant;
    public final Object receiver;
    public final boolean enabled;

    public CallbackRunnable(Object obj, boolean z, int i) {
        this.variant = i;
        this.receiver = obj;
        this.enabled = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0: {
                CacheHolder holder = (CacheHolder) this.receiver;
                // Fails fast with a NullPointerException if the receiver is null.
                holder.getClass();
                BitmapUtil.ensureInitialized();
                CacheEditor primaryEditor = (CacheEditor) holder.editor;
                boolean delegateEnabled = primaryEditor.enabled;
                boolean enabled = this.enabled;
                primaryEditor.enabled = enabled;
                // The listener is told only of a real change, so setting the same value twice is
                // silent.
                if (delegateEnabled != enabled) {
                    ((SnapshotNotifier) primaryEditor.listener).onStateChanged(enabled);
                }
                return;
            }
            default: {
                Coordinator dataCollectionDefaultChange = (Coordinator) this.receiver;
                // Effective state before the change; it is compared after the update to see
                // whether the new default altered it.
                boolean previousState = ((ActivityState) dataCollectionDefaultChange.activityState).isDataCollectionEnabled();
                boolean z;
                // A null stored default counts as false, so setting false on a fresh state logs
                // the already-set warning below.
                if (((ActivityState) dataCollectionDefaultChange.activityState).defaultDataCollection != null) {
                    z = ((ActivityState) dataCollectionDefaultChange.activityState).defaultDataCollection.booleanValue();
                } else {
                    z = false;
                }
                boolean dataCollectionDefaultValue = this.enabled;
                ((ActivityState) dataCollectionDefaultChange.activityState).defaultDataCollection = dataCollectionDefaultValue;
                if (z == dataCollectionDefaultValue) {
                    ActivityState.ensureLogger(((ActivityState) dataCollectionDefaultChange.activityState).logger);
                    ((ActivityState) dataCollectionDefaultChange.activityState).logger.warn.log(Boolean.valueOf(dataCollectionDefaultValue), "Default data collection state already set to");
                }
                // updateState runs on every path. This branch only decides whether the debug line
                // is logged first: logging is skipped when the effective state changed and now
                // equals the new default.
                if (((ActivityState) dataCollectionDefaultChange.activityState).isDataCollectionEnabled() != previousState) {
                    ActivityState activityState = (ActivityState) dataCollectionDefaultChange.activityState;
                    if (((ActivityState) dataCollectionDefaultChange.activityState).isDataCollectionEnabled() == (activityState.defaultDataCollection != null && activityState.defaultDataCollection.booleanValue())) {
                        dataCollectionDefaultChange.updateState();
                        return;
                    }
                }
                ActivityState.ensureLogger(((ActivityState) dataCollectionDefaultChange.activityState).logger);
                ((ActivityState) dataCollectionDefaultChange.activityState).logger.debug.log(Boolean.valueOf(dataCollectionDefaultValue), Boolean.valueOf(previousState), "Default data collection is different than actual status");
                dataCollectionDefaultChange.updateState();
                return;
            }
        }
    }
}
