/*
 * Singleton encoder that writes a ParsedRecord into an encoder context as three named fields. The
 * static block builds one descriptor per field, each carrying a single-entry property map tagged
 * 1, 2 or 3 in default signing mode and copied to an unmodifiable map. handle then adds the
 * record's log event, event count and inference-duration values under those descriptors, in that
 * order.
 */
package com.belretec.messenger.support;

import java.util.HashMap;

public final class InferenceEncoder implements ErrorHandler {
    public static final InferenceEncoder INSTANCE = new InferenceEncoder();
    public static final FieldDescriptor LOG_EVENT_KEY;
    public static final FieldDescriptor EVENT_COUNT;
    public static final FieldDescriptor INFERENCE_DURATION;

    static {
        HashMap map = TypeUtils.singlePropertyMap(ComponentService.class, new ComponentTag(1, SigningMode.DEFAULT));
        LOG_EVENT_KEY = new FieldDescriptor("logEventKey", BindingFactory.copyToUnmodifiableMap(map));
        HashMap map2 = TypeUtils.singlePropertyMap(ComponentService.class, new ComponentTag(2, SigningMode.DEFAULT));
        EVENT_COUNT = new FieldDescriptor("eventCount", BindingFactory.copyToUnmodifiableMap(map2));
        HashMap map3 = TypeUtils.singlePropertyMap(ComponentService.class, new ComponentTag(3, SigningMode.DEFAULT));
        INFERENCE_DURATION = new FieldDescriptor("inferenceDurationStats", BindingFactory.copyToUnmodifiableMap(map3));
    }

    @Override
    public final void handle(Object obj, Object context) {
        // The casts assume callers pass only a ParsedRecord and an ObjectEncoderContext; anything
        // else throws ClassCastException.
        ParsedRecord parsedRecord = (ParsedRecord) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(LOG_EVENT_KEY, parsedRecord.logEvent);
        objectEncoderContext.add(EVENT_COUNT, parsedRecord.eventCount);
        objectEncoderContext.add(INFERENCE_DURATION, parsedRecord.inferenceDuration);
    }
}
