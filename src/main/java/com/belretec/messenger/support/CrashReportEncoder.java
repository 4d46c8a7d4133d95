/*
 * Stateless encoder with one shared instance that writes an ExceptionInfo into an EncoderContext
 * as five named fields: type, reason, frames, causedBy and overflowCount. Each field name has one
 * static descriptor.
 */
package com.belretec.messenger.support;

import java.io.IOException;

public final class CrashReportEncoder implements MessageSchema {
    public static final CrashReportEncoder INSTANCE = new CrashReportEncoder();
    public static final FieldDescriptor TYPE_FIELD = FieldDescriptor.of("type");
    public static final FieldDescriptor REASON_FIELD = FieldDescriptor.of("reason");
    public static final FieldDescriptor FRAMES_FIELD = FieldDescriptor.of("frames");
    public static final FieldDescriptor CAUSED_BY_FIELD = FieldDescriptor.of("causedBy");
    public static final FieldDescriptor OVERFLOW_COUNT_FIELD = FieldDescriptor.of("overflowCount");

    @Override
    public final void encode(Object obj, Object context) throws IOException {
        ExceptionInfo exceptionInfo = (ExceptionInfo) obj;
        EncoderContext encoderContext = (EncoderContext) context;
        encoderContext.add(TYPE_FIELD, exceptionInfo.type);
        encoderContext.add(REASON_FIELD, exceptionInfo.reason);
        encoderContext.add(FRAMES_FIELD, exceptionInfo.frames);
        encoderContext.add(CAUSED_BY_FIELD, exceptionInfo.causedBy);
        // overflowCount goes through addInt as a plain integer; the other four fields use the
        // general add call.
        encoderContext.addInt(OVERFLOW_COUNT_FIELD, exceptionInfo.overflowCount);
    }
}
