/*
 * Encodes a thread record as three named fields. The value is cast to ThreadFrameInfo, then name
 * and frames are written with a on the context while importance uses b. A value of any other type
 * fails with ClassCastException.
 */
package com.belretec.messenger.support;

import java.io.IOException;

public final class ThreadInfoEncoder implements MessageSchema {
    public static final ThreadInfoEncoder INSTANCE = new ThreadInfoEncoder();
    public static final FieldDescriptor nameKey = FieldDescriptor.of("name");
    public static final FieldDescriptor importanceKey = FieldDescriptor.of("importance");
    public static final FieldDescriptor framesKey = FieldDescriptor.of("frames");

    @Override // com.belretec.messenger.support.MessageSchema
    public final void encode(Object value, Object encoderContext) throws IOException {
        BaseEntity2 entity = (BaseEntity2) value;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        ThreadFrameInfo thread = (ThreadFrameInfo) entity;
        context.a(nameKey, thread.name);
        context.b(importanceKey, thread.importance);
        context.a(framesKey, thread.frames);
    }
}
