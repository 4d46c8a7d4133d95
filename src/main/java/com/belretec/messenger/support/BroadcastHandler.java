package com.belretec.messenger.support;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Written (not in the first commit): LocalBroadcastHub's handler on the main thread, as androidx's
 * LocalBroadcastManager has it. Message 1 delivers the pending broadcasts: each matched receiver
 * that is not unregistered (dead) gets onReceive with the hub's application context.
 */
public final class BroadcastHandler extends Handler {
    private final LocalBroadcastHub hub;

    public BroadcastHandler(Looper looper, LocalBroadcastHub hub) {
        super(looper);
        this.hub = hub;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            super.handleMessage(msg);
            return;
        }
        while (true) {
            BroadcastRecord[] records;
            synchronized ((HashMap) hub.receivers) {
                ArrayList pending = (ArrayList) hub.pendingBroadcasts;
                if (pending.isEmpty()) {
                    return;
                }
                records = (BroadcastRecord[]) pending.toArray(new BroadcastRecord[0]);
                pending.clear();
            }
            for (BroadcastRecord record : records) {
                for (ReceiverRecord receiver : record.receivers) {
                    if (!receiver.dead) {
                        receiver.receiver.onReceive((Context) hub.appContext, record.intent);
                    }
                }
            }
        }
    }
}
