/*
 * Watches three float sources built from a SignalConfig's start, end and offset values, and relays
 * any change in them to its own listeners. The constructor creates each source, registers it with
 * the given layer for animation and subscribes this object to its updates. Each later
 * onValueChanged call then reaches every listener added through addListener, in the order they
 * were added. Item-list changes are ignored.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.List;

public final class CombinedSignal implements ChangeNotifier, ChangeListener2 {
    public final ArrayList listeners = new ArrayList();
    public final boolean enabled;
    public final SignalTarget source;
    public final FloatSignalSource inputA;
    public final FloatSignalSource inputB;
    public final FloatSignalSource inputC;

    @Override
    public final void onValueChanged() {
        int i = 0;
        // Size is read again on each pass, so a listener added during dispatch is also notified in
        // the same pass.
        while (true) {
            ArrayList arrayList = this.listeners;
            if (i < arrayList.size()) {
                ((ChangeListener2) arrayList.get(i)).onValueChanged();
                i++;
            } else {
                return;
            }
        }
    }

    @Override
    public final void onItemsChanged(List list, List list2) {
    }

    public CombinedSignal(BaseLayer baseLayer, SignalConfig signalConfig) {
        // getClass() makes a null config fail with NullPointerException before any field is read.
        signalConfig.getClass();
        this.enabled = signalConfig.hidden;
        this.source = (SignalTarget) signalConfig.kind;
        SignalSource2 e = signalConfig.startValue.createSource();
        this.inputA = (FloatSignalSource) e;
        SignalSource2 e2 = ((AttachmentListAdapter) signalConfig.endValue).createSource();
        this.inputB = (FloatSignalSource) e2;
        SignalSource2 e3 = ((AttachmentListAdapter) signalConfig.offsetValue).createSource();
        this.inputC = (FloatSignalSource) e3;
        baseLayer.addAnimation(e);
        baseLayer.addAnimation(e2);
        baseLayer.addAnimation(e3);
        e.addUpdateListener(this);
        e2.addUpdateListener(this);
        e3.addUpdateListener(this);
    }

    public final void addListener(ChangeListener2 changeListener) {
        this.listeners.add(changeListener);
    }
}
