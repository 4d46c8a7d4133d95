/*
 * Encodes a SessionEvent by writing its event type, session data and application info into an
 * EncoderContext under three fixed field keys, in that order. A shared INSTANCE is exposed for
 * callers.
 */
package com.belretec.messenger.support;

public final class SessionEventEncoder implements MessageSchema {
    public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();
    public static final FieldKey eventTypeKey = FieldKey.of("eventType");
    public static final FieldKey sessionDataKey = FieldKey.of("sessionData");
    public static final FieldKey applicationInfoKey = FieldKey.of("applicationInfo");

    @Override
    public final void encode(Object value, Object target) {
        // Both casts require a SessionEvent and an EncoderContext, and any other argument type
        // throws ClassCastException.
        SessionEvent event = (SessionEvent) value;
        EncoderContext context = (EncoderContext) target;
        context.add(eventTypeKey, event.eventType);
        context.add(sessionDataKey, event.sessionData);
        context.add(applicationInfoKey, event.applicationInfo);
    }
}
