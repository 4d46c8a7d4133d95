package com.belretec.messenger.support;

import android.content.Intent;

import java.util.ArrayList;

/**
 * Written (not in the first commit): one broadcast waiting in LocalBroadcastHub's pendingBroadcasts,
 * as androidx's LocalBroadcastManager keeps it: the intent and the ReceiverRecords it matched. The
 * sender's first and last arguments (3, false) are the caller's own; delivery reads neither.
 */
public final class BroadcastRecord {
    public final Intent intent;
    public final ArrayList<ReceiverRecord> receivers;

    public BroadcastRecord(int kind, Intent intent, ArrayList<ReceiverRecord> receivers, boolean flag) {
        this.intent = intent;
        this.receivers = receivers;
    }
}
