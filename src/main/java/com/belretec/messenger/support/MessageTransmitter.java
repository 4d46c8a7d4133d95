/*
 * Sends message events through a transport sender chosen by the settings' encoding type: 0 uses a
 * JSON sender, and any other value uses a proto sender. Both senders are created lazily through
 * DoubleCheckLazy from one transport source obtained in the constructor. Each event is serialized
 * with toBytes for that encoding and scheduled at default priority, or at very low priority when
 * its priority level is 0.
 */
package com.belretec.messenger.support;

import android.content.Context;

public final class MessageTransmitter implements Transport {
    public final TransportSettings settings;
    public DoubleCheckLazy jsonSender;
    public final DoubleCheckLazy protoSender;

    public MessageTransmitter(Context context, TransportSettings transportSettings) {
        this.settings = transportSettings;
        Scope scope = Scope.INSTANCE;
        TransportFactory.initialize(context);
        TransportSource transport = TransportFactory.getInstance().forScope(scope);
        // If json is not among the supported encodings, jsonSender stays null, and send then drops
        // encoding-0 events without scheduling them.
        if (Scope.SUPPORTED_ENCODINGS.contains(new Encoding("json"))) {
            this.jsonSender = new DoubleCheckLazy(new TransportProvider(transport, 2));
        }
        this.protoSender = new DoubleCheckLazy(new TransportProvider(transport, 3));
    }

    @Override
    public final void send(MessageEvent messageEvent) {
        // The encoding value picks the sender and is also passed to toBytes, so an event is always
        // serialized for the sender that receives it.
        int i = this.settings.encodingType;
        if (i == 0) {
            DoubleCheckLazy doubleCheckLazy = this.jsonSender;
            if (doubleCheckLazy != null) {
                EventSender eventSender2 = (EventSender) doubleCheckLazy.get();
                eventSender2.schedule(messageEvent.priorityLevel != 0 ? new TransportEvent(messageEvent.toBytes(i), Priority.DEFAULT, null) : new TransportEvent(messageEvent.toBytes(i), Priority.VERY_LOW, null), new EventCallback());
            }
            return;
        }
        EventSender eventSender = (EventSender) this.protoSender.get();
        eventSender.schedule(messageEvent.priorityLevel != 0 ? new TransportEvent(messageEvent.toBytes(i), Priority.DEFAULT, null) : new TransportEvent(messageEvent.toBytes(i), Priority.VERY_LOW, null), new EventCallback());
    }
}
