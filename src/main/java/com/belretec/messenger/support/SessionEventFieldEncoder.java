/*
 * Stateless schema encoder that writes a session event as six named fields. timestamp goes out as
 * a long, while type, app, device, log and rollouts are handed to the context as objects.
 */
package com.belretec.messenger.support;

import java.io.IOException;

public final class SessionEventFieldEncoder implements MessageSchema {
    public static final SessionEventFieldEncoder INSTANCE = new SessionEventFieldEncoder();
    /**
     * The keys are created once and shared by every encode call.
     */
    public static final FieldKey TIMESTAMP_KEY = FieldKey.of("timestamp");
    public static final FieldKey TYPE_KEY = FieldKey.of("type");
    public static final FieldKey APP_KEY = FieldKey.of("app");
    public static final FieldKey DEVICE_KEY = FieldKey.of("device");
    public static final FieldKey LOG_KEY = FieldKey.of("log");
    public static final FieldKey ROLLOUTS_KEY = FieldKey.of("rollouts");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        SessionEvent event = (SessionEvent) obj;
        EncoderContext context = (EncoderContext) obj2;
        // The event must be a SessionEventData; any other SessionEvent implementation fails this
        // cast with ClassCastException.
        SessionEventData eventData = (SessionEventData) event;
        // The calls run in this fixed order, which sets the order in which the context receives
        // the fields.
        context.addLong(TIMESTAMP_KEY, eventData.timestamp);
        context.add(TYPE_KEY, eventData.type);
        context.add(APP_KEY, eventData.app);
        context.add(DEVICE_KEY, eventData.device);
        context.add(LOG_KEY, eventData.log);
        context.add(ROLLOUTS_KEY, eventData.rollouts);
    }
}
