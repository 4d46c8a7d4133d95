/*
 * Protocol-buffer-lite message with three optional fields: major (field 1, int32, default -1),
 * minor (field 2, int32, default 0) and kind (field 3, NameKind enum, default PACKAGE). Bits 1, 2
 * and 4 of bitField0_ record which fields were present. getSerializedSize and writeTo emit only
 * present fields, followed by the preserved unknown bytes. The parsing constructor fills fields
 * from a ProtoReader, and two cached values spare repeated size and initialisation checks.
 */
package com.belretec.messenger.support;

import java.io.IOException;

public final class PackageMessage extends ProtoMessage {
    public static final MessageParser PARSER = new MessageParser(19);
    public static final PackageMessage DEFAULT_INSTANCE = new PackageMessage();
    /**
     * -1 means not yet computed; 1 and 0 cache true and false.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize first runs, then the cached byte count reused by later calls.
     */
    public int memoizedSerializedSize = -1;
    public final ByteData unknownFields;
    public int major_;
    public int minor_;
    public NameKind kind_;
    public int bitField0_;

    static {
        // The shared default instance carries the field defaults but no presence bits, so it
        // writes no field bytes.
        PackageMessage packageMessage = DEFAULT_INSTANCE;
        packageMessage.major_ = -1;
        packageMessage.minor_ = 0;
        packageMessage.kind_ = NameKind.PACKAGE;
    }

    public PackageMessage() {
        this.unknownFields = ByteData.EMPTY;
    }

    @Override // com.belretec.messenger.support.ProtoMessage
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Only presence of minor (bit 2) is required; major and kind may be absent.
        if ((this.bitField0_ & 2) == 2) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
        this.memoizedIsInitialized = (byte) 0;
        return false;
    }

    @Override // com.belretec.messenger.support.ProtoMessage
    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int bits = this.bitField0_;
        // Each present field adds the size of its tag and value; absent fields add nothing.
        int k = (bits & 1) == 1 ? ProtoWriter.computeInt32Size(1, this.major_) : 0;
        if ((bits & 2) == 2) {
            k += ProtoWriter.computeInt32Size(2, this.minor_);
        }
        if ((bits & 4) == 4) {
            k += ProtoWriter.computeEnumSize(3, this.kind_.getNumber());
        }
        int size = this.unknownFields.size() + k;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override // com.belretec.messenger.support.ProtoMessage
    public final MessageBuilderLite newBuilderForType() {
        return PackageMessageBuilder.create();
    }

    @Override // com.belretec.messenger.support.ProtoMessage
    public final MessageBuilderLite toBuilder() {
        PackageMessageBuilder builder = PackageMessageBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override // com.belretec.messenger.support.ProtoMessage
    public final void writeTo(ProtoWriter writer) throws IOException {
        // The size is computed first so the memoized value is in place before any bytes are
        // written.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            writer.writeInt32(1, this.major_);
        }
        if ((this.bitField0_ & 2) == 2) {
            writer.writeInt32(2, this.minor_);
        }
        if ((this.bitField0_ & 4) == 4) {
            writer.writeEnum(3, this.kind_.getNumber());
        }
        writer.writeBytes(this.unknownFields);
    }

    public PackageMessage(ProtoReader input) {
        try {
            this.major_ = -1;
            boolean done = false;
            this.minor_ = 0;
            this.kind_ = NameKind.PACKAGE;
            ByteDataOutput output = new ByteDataOutput();
            ProtoWriter writer = ProtoWriter.newInstance(output, 1);
            try {
                while (!done) {
                    // Tags combine field number and wire type as number << 3 | type, so 8, 16 and
                    // 24 are fields 1, 2 and 3 as varints; tag 0 marks the end of input.
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 8) {
                        this.bitField0_ |= 1;
                        this.major_ = input.readInt32();
                    } else if (tag == 16) {
                        this.bitField0_ |= 2;
                        this.minor_ = input.readInt32();
                    } else if (tag == 24) {
                        int value = input.readInt32();
                        NameKind kind = NameKind.valueOf(value);
                        if (kind == null) {
                            // unrecognised enum values are kept as unknown fields
                            writer.writeVarint(tag);
                            writer.writeVarint(value);
                        } else {
                            this.bitField0_ |= 4;
                            this.kind_ = kind;
                        }
                    } else if (!input.skipField(tag, writer)) {
                        done = true;
                    }
                }
            } catch (ProtoParseException e) {
                e.unfinishedMessage = this;
                throw e;
            } catch (IOException e) {
                ProtoParseException exception = new ProtoParseException(e.getMessage());
                exception.unfinishedMessage = this;
                throw exception;
            } finally {
                // Runs on success and failure alike, so the unknown bytes collected so far are
                // kept even if flushing throws.
                try {
                    writer.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = output.toByteData();
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public PackageMessage(PackageMessageBuilder builder) {
        this.unknownFields = builder.unknownFields;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
