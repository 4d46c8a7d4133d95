/*
 * Serializes objects to protobuf wire format on an output stream. The add methods delegate to
 * encodeValue or to typed encoders, which write a tag (field number shifted left by three, ORed
 * with the wire type) followed by a varint, a fixed-width little-endian value, or a
 * length-prefixed payload. encodeValue dispatches on runtime type: built-in kinds are written
 * directly, registered classes go to message schemas or value encoders, enums fall back to
 * numbers, and anything else goes to the fallback schema. Nested messages temporarily reassign the
 * shared out field while being measured, so the writer carries state across calls.
 */
package com.belretec.messenger.support;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtoWriter implements FieldWriter {
    public static final Charset UTF_8;
    /**
     * Descriptors for map entries: key carries a ProtobufConfig with number 1 and value one with
     * number 2, the form getFieldNumber reads back.
     */
    public static final FieldDescriptor KEY_FIELD;
    public static final FieldDescriptor VALUE_FIELD;
    /**
     * Schema that encodeValue hands every Map.Entry to, writing it as a nested message.
     */
    public static final DefaultEncoder defaultEncoder;
    /**
     * One reusable context handed to every ValueEncoder; encodeValue overwrites its nested,
     * fieldDescriptor and skipDefault fields before each call.
     */
    public final EncoderContext entryWriter;
    public final DefaultEncoder fallbackEncoder;
    /**
     * Keyed by exact runtime class and consulted before valueEncoders.
     */
    public final HashMap objectEncoders;
    /**
     * Not final because encodeNestedMessage points it at a counting stream while measuring a
     * message and then restores it.
     */
    public OutputStream out;
    public final HashMap valueEncoders;
    
    static {
        final ProtobufConfigBuilder builder = ProtobufConfigBuilder.builder();
        builder.number = 1;
        KEY_FIELD = new FieldDescriptor("key", BindingFactory.unmodifiableCopy(BindingFactory.singletonMap(ProtobufConfig.class, builder.build())));
        final ProtobufConfigBuilder builder2 = ProtobufConfigBuilder.builder();
        builder2.number = 2;
        VALUE_FIELD = new FieldDescriptor("value", BindingFactory.unmodifiableCopy(BindingFactory.singletonMap(ProtobufConfig.class, builder2.build())));
        UTF_8 = Charset.forName("UTF-8");
        defaultEncoder = new DefaultEncoder(1);
    }
    
    public ProtoWriter(final ByteArrayOutputStream out, final HashMap objectEncoders, final HashMap valueEncoders, final DefaultEncoder fallbackEncoder) {
        this.entryWriter = new EncoderContext(this, 0);
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
    
    /**
     * Every written field needs a ProtobufConfig property; a descriptor without one throws
     * EncodingException here.
     */
    public static int getFieldNumber(final FieldDescriptor fieldDescriptor) {
        final ProtobufConfig protobufConfig = (ProtobufConfig)fieldDescriptor.getProperty(ProtobufConfig.class);
        if (protobufConfig != null) {
            return ((ProtobufConfigImpl)protobufConfig).number;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }
    
    /**
     * Passes skip-defaults as true, so null, empty strings and byte arrays, zero numbers, false
     * and empty nested messages write nothing.
     */
    @Override
    public final FieldWriter add(final FieldDescriptor FieldDescriptor, final Object o) {
        this.encodeValue(FieldDescriptor, o, true);
        return this;
    }
    
    @Override
    public final FieldWriter addInt(final FieldDescriptor FieldDescriptor, final int n) throws IOException {
        this.encodeInt32(FieldDescriptor, n, true);
        return this;
    }
    
    @Override
    public final FieldWriter addLong(final FieldDescriptor FieldDescriptor, final long n) throws IOException {
        this.encodeInt64(FieldDescriptor, n, true);
        return this;
    }
    
    /**
     * Wire type 1: the tag, then eight little-endian bytes. With b set, 0.0 is skipped, and so is
     * -0.0, because it compares equal to 0.0.
     */
    public final void encodeDouble(final FieldDescriptor FieldDescriptor, final double n, final boolean b) throws IOException {
        if (b && n == 0.0) {
            return;
        }
        this.writeVarint32((getFieldNumber(FieldDescriptor) << 3) | 0x1);
        this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(n).array());
    }
    
    /**
     * The config's encoding picks the form: FIXED writes wire type 5 and four little-endian bytes,
     * while SIGNED and DEFAULT write wire type 0 varints.
     */
    public final void encodeInt32(final FieldDescriptor FieldDescriptor, final int n, final boolean b) throws IOException {
        if (b && n == 0) {
            return;
        }
        final ProtobufConfig protobufConfig = (ProtobufConfig)FieldDescriptor.getProperty(ProtobufConfig.class);
        if (protobufConfig != null) {
            final ProtobufConfigImpl config = (ProtobufConfigImpl)protobufConfig;
            final int number = config.number;
            switch (config.encoding) {
                case FIXED: {
                    this.writeVarint32(number << 3 | 0x5);
                    this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(n).array());
                    break;
                }
                case SIGNED: {
                    // ZigZag encoding
                    this.writeVarint32(number << 3);
                    // Example: -1 maps to 1 and 1 maps to 2, so small negative numbers stay one
                    // byte long.
                    this.writeVarint32(n << 1 ^ n >> 31);
                    break;
                }
                case DEFAULT: {
                    this.writeVarint32(number << 3);
                    // A negative int goes through writeVarint32, whose unsigned shift stops after
                    // five bytes: -1 is written as four 0xFF bytes and a final 0x0F.
                    this.writeVarint32(n);
                    break;
                }
                default:
                    break;
            }
            return;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }
    
    @Override
    public final FieldWriter addDouble(final FieldDescriptor FieldDescriptor, final double n) throws IOException {
        this.encodeDouble(FieldDescriptor, n, true);
        return this;
    }
    
    @Override
    public final FieldWriter addBoolean(final FieldDescriptor FieldDescriptor, final boolean value) throws IOException {
        // true is varint 1; false is 0 and, with skip-defaults on, writes nothing.
        this.encodeInt32(FieldDescriptor, value ? 1 : 0, true);
        return this;
    }
    
    public final void encodeInt64(final FieldDescriptor FieldDescriptor, final long n, final boolean b) throws IOException {
        if (b && n == 0L) {
            return;
        }
        final ProtobufConfig protobufConfig = (ProtobufConfig)FieldDescriptor.getProperty(ProtobufConfig.class);
        if (protobufConfig != null) {
            final ProtobufConfigImpl config = (ProtobufConfigImpl)protobufConfig;
            final int number = config.number;
            switch (config.encoding) {
                case DEFAULT: {
                    this.writeVarint32(number << 3);
                    this.writeVarint64(n);
                    break;
                }
                case SIGNED: {
                    // ZigZag encoding
                    this.writeVarint32(number << 3);
                    // Example: -2 maps to 3 and 2 maps to 4.
                    this.writeVarint64(n >> 63 ^ n << 1);
                    break;
                }
                case FIXED: {
                    // For 64-bit values FIXED uses wire type 1 and eight bytes, unlike the int
                    // version's wire type 5 and four bytes.
                    this.writeVarint32(number << 3 | 0x1);
                    this.out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(n).array());
                    break;
                }
                default:
                    break;
            }
            return;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }
    
    /**
     * Dispatches in a fixed order, with b turning on the skipping of default values. Double and
     * Float must be tested before the generic Number branch, which would otherwise truncate them
     * to varints, and registered encoders are tried before the enum fallbacks so they take
     * precedence.
     */
    public final void encodeValue(final FieldDescriptor fieldDescriptor, final Object o, final boolean b) {
        try {
            if (o == null) {
                return;
            }
            // Wire type 2: the tag, the UTF-8 byte length as a varint, then the bytes. Example:
            // field 3 holding "hi" writes 0x1A, 0x02 and then the two bytes.
            if (o instanceof CharSequence) {
                final CharSequence sequence = (CharSequence)o;
                if (b && sequence.length() == 0) {
                    return;
                }
                this.writeVarint32(getFieldNumber(fieldDescriptor) << 3 | 0x2);
                final byte[] bytes = sequence.toString().getBytes(ProtoWriter.UTF_8);
                this.writeVarint32(bytes.length);
                this.out.write(bytes);
                return;
            }
            // Each element is written as its own field under the same descriptor with skipping
            // off, so zeros and empty strings inside a list are kept; an empty collection writes
            // nothing.
            if (o instanceof Collection) {
                for (final Object element : (Collection)o) {
                    this.encodeValue(fieldDescriptor, element, false);
                }
                return;
            }
            // Each entry becomes a length-delimited nested message with skipping off, so an entry
            // whose encoding is empty is still written with length 0.
            if (o instanceof Map) {
                for (final Map.Entry entry : (Set<Map.Entry>)((Map)o).entrySet()) {
                    this.encodeNestedMessage(ProtoWriter.defaultEncoder, fieldDescriptor, entry, false);
                }
                return;
            }
            if (o instanceof Double) {
                this.encodeDouble(fieldDescriptor, (Double)o, b);
                return;
            }
            // Wire type 5 with four little-endian bytes; as with double, -0.0f counts as zero.
            if (o instanceof Float) {
                final float floatValue = (Float)o;
                if (!b || floatValue != 0.0f) {
                    this.writeVarint32(getFieldNumber(fieldDescriptor) << 3 | 0x5);
                    this.out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
                }
                return;
            }
            // Other Number types are widened with longValue and go through encodeInt64, so they
            // follow the field's 64-bit encoding.
            if (o instanceof Number) {
                this.encodeInt64(fieldDescriptor, ((Number)o).longValue(), b);
                return;
            }
            if (o instanceof Boolean) {
                this.encodeInt32(fieldDescriptor, ((Boolean)o) ? 1 : 0, b);
                return;
            }
            if (o instanceof byte[]) {
                final byte[] array = (byte[])o;
                if (b && array.length == 0) {
                    return;
                }
                this.writeVarint32(getFieldNumber(fieldDescriptor) << 3 | 0x2);
                this.writeVarint32(array.length);
                this.out.write(array);
                return;
            }
            // Lookups use the exact runtime class, so a subclass of a registered type is not
            // matched here.
            final Class<?> class1 = o.getClass();
            final MessageSchema messageSchema = (MessageSchema)this.objectEncoders.get(class1);
            if (messageSchema != null) {
                this.encodeNestedMessage(messageSchema, fieldDescriptor, o, b);
                return;
            }
            final Class<?> class2 = o.getClass();
            final ValueEncoder valueEncoder = (ValueEncoder)this.valueEncoders.get(class2);
            if (valueEncoder != null) {
                final EncoderContext entryWriter = this.entryWriter;
                entryWriter.nested = false;
                entryWriter.fieldDescriptor = fieldDescriptor;
                entryWriter.skipDefault = b;
                valueEncoder.encode(o, entryWriter);
                return;
            }
            // Unregistered enums are written by getNumber when they implement NumberedEnum and by
            // ordinal otherwise, both with skipping on, so a number or ordinal of 0 writes
            // nothing.
            if (o instanceof NumberedEnum) {
                this.encodeInt32(fieldDescriptor, ((NumberedEnum)o).getNumber(), true);
                return;
            }
            if (o instanceof Enum) {
                this.encodeInt32(fieldDescriptor, ((Enum)o).ordinal(), true);
                return;
            }
            // Any object not handled above is written as a nested message by the fallback schema.
            this.encodeNestedMessage(this.fallbackEncoder, fieldDescriptor, o, b);
        }
        catch (final Throwable t) {
            // Exceptions, including IOException from out, leave through rethrow, so add can throw
            // them without declaring IOException.
            throw rethrow(t);
        }
    }
    
    /**
     * The schema encodes the object twice, once to measure its length and once for real, so its
     * encode must write the same bytes both times and have no other effects.
     */
    public final void encodeNestedMessage(final MessageSchema messageSchema, final FieldDescriptor fieldDescriptor, final Object o, final boolean b) throws IOException {
        // The message is encoded once into a counting stream to learn its length.
        final CountingOutputStream countingOutputStream = new CountingOutputStream(0);
        countingOutputStream.count = 0L;
        final long count;
        try {
            final OutputStream out = this.out;
            this.out = countingOutputStream;
            try {
                messageSchema.encode(o, this);
            }
            finally {
                // Restoring in finally keeps a failing schema from leaving the writer pointed at
                // the counting stream.
                this.out = out;
            }
            count = countingOutputStream.count;
        }
        catch (final Throwable t) {
            // On failure the counting stream is closed, and any error from close is attached as
            // suppressed to the original error, which is rethrown.
            try {
                countingOutputStream.close();
            }
            catch (final Throwable suppressed) {
                t.addSuppressed(suppressed);
            }
            throw t;
        }
        countingOutputStream.close();
        // An empty nested message is dropped only when skip-defaults is on; with it off, a tag and
        // a zero length are still written.
        if (b && count == 0L) {
            return;
        }
        this.writeVarint32(getFieldNumber(fieldDescriptor) << 3 | 0x2);
        // The measured byte count becomes the length prefix; the second encode then writes the
        // body to the real stream.
        this.writeVarint64(count);
        messageSchema.encode(o, this);
    }
    
    /**
     * Emits seven bits per byte, lowest group first, with the high bit set on every byte but the
     * last. Example: 300 is written as 0xAC then 0x02.
     */
    public final void writeVarint32(int n) throws IOException {
        for (; (n & ~0x7F) != 0L; n >>>= 7) {
            this.out.write((n & 0x7F) | 0x80);
        }
        this.out.write(n & 0x7F);
    }
    
    /**
     * Same scheme for long values; a negative long needs ten bytes because all 64 bits must be
     * shifted out seven at a time.
     */
    public final void writeVarint64(long n) throws IOException {
        for (; (~0x7FL & n) != 0L; n >>>= 7) {
            this.out.write(((int)n & 0x7F) | 0x80);
        }
        this.out.write((int)n & 0x7F);
    }
    
    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
}
