package com.belretec.messenger.support;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * Written (not in the first commit): one registration in LocalBroadcastHub, a receiver with one
 * of its filters. broadcasting marks it while a send collects matches; dead once unregistered.
 */
public final class ReceiverRecord {
    public final IntentFilter filter;
    public final BroadcastReceiver receiver;
    public boolean broadcasting;
    public boolean dead;

    public ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
        this.filter = filter;
        this.receiver = receiver;
    }
}
