/*
 * Encodes a TimeRange as two tagged fields: startMs with tag 1 and endMs with tag 2. Both field
 * descriptors are built once, when the class loads, each carrying an unmodifiable map of its field
 * annotation. encode takes the object and an EncoderContext and adds start before end, using these
 * shared descriptors.
 */
package com.belretec.messenger.support;

import java.io.IOException;
import java.util.HashMap;

public final class TimeRangeEncoder implements ErrorHandler {
    public static final EncodedField START_MS_DESCRIPTOR;
    public static final EncodedField END_MS_DESCRIPTOR;
    public static final TimeRangeEncoder instance = new TimeRangeEncoder();

    static {
        ProtobufBuilder startBuilder = ProtobufBuilder.builder();
        startBuilder.tag = 1;
        HashMap startMap = MapHelper.mapOf(ProtoField.class, startBuilder.build());
        START_MS_DESCRIPTOR = new EncodedField("startMs", MapHelper.unmodifiableCopy(startMap));
        ProtobufBuilder endBuilder = ProtobufBuilder.builder();
        endBuilder.tag = 2;
        HashMap endMap = MapHelper.mapOf(ProtoField.class, endBuilder.build());
        END_MS_DESCRIPTOR = new EncodedField("endMs", MapHelper.unmodifiableCopy(endMap));
    }

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        TimeRange timeRange = (TimeRange) obj;
        EncoderContext context = (EncoderContext) obj2;
        context.add(START_MS_DESCRIPTOR, timeRange.startMs);
        context.add(END_MS_DESCRIPTOR, timeRange.endMs);
    }
}
