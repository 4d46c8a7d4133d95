/*
 * Holds a protocol-buffer message with five optional nested fields, one DeviceInfo and four
 * ComponentInfo values, and does its sizing, writing and parsing by hand. presenceBits records
 * which fields are set, and getSerializedSize and writeTo test the same bits, so the computed size
 * matches the bytes written. The stream constructor fills the fields and bits from a
 * CodedInputStream and keeps unrecognised fields as raw bytes, which writeTo appends after the
 * known ones. New instances and copies go through ClientConfigBuilder.
 */
package com.belretec.messenger.support;

import java.io.IOException;

public final class ClientConfig extends GeneratedMessageLite {
    /**
     * This is the shared empty message: its presenceBits stays 0, so it serializes to no field
     * bytes.
     */
    public static final ClientConfig DEFAULT_INSTANCE;
    /**
     * Bit 1 marks deviceInfo, 2 network, 4 battery, 8 storage and 16 display. A field whose bit is
     * clear is neither sized nor written, even if it holds a value.
     */
    public int presenceBits;
    public DeviceInfo deviceInfo;
    public ComponentInfo network;
    public ComponentInfo battery;
    public ComponentInfo storage;
    public ComponentInfo display;
    public final ByteString unknownFields;
    public byte memoizedIsInitialized = -1;
    /**
     * The value -1 means not yet computed. getSerializedSize stores its first result here and
     * never recomputes it, so fields must not change after the size has been asked for.
     */
    public int memoizedSerializedSize = -1;
    public static final MessageParser PARSER = new MessageParser(2);

    static {
        ClientConfig clientConfig = new ClientConfig();
        DEFAULT_INSTANCE = clientConfig;
        // Every nested field starts at its type's default instance, so an absent field reads as a
        // default instance rather than null.
        clientConfig.deviceInfo = DeviceInfo.DEFAULT;
        ComponentInfo defaultInfo = ComponentInfo.DEFAULT;
        clientConfig.network = defaultInfo;
        clientConfig.battery = defaultInfo;
        clientConfig.storage = defaultInfo;
        clientConfig.display = defaultInfo;
    }

    public ClientConfig() {
        this.unknownFields = ByteString.EMPTY;
    }

    public ClientConfig(ClientConfigBuilder builder) {
        this.unknownFields = builder.unknownFields;
    }

    @Override
    public final boolean isInitialized() {
        // The first call finds -1, stores 1 and returns true, and later calls answer from the
        // cache. No field is checked.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        int computeMessageSize;
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        // Each set bit adds its field's encoded size, with tag and length prefix included. For
        // example, presenceBits 5 (bits 1 and 4) sums only deviceInfo as field 1 and battery as
        // field 3.
        int firstBit = this.presenceBits & 1;
        if (firstBit == 1) {
            computeMessageSize = CodedOutputStream.computeMessageSize(1, this.deviceInfo);
        } else {
            computeMessageSize = 0;
        }
        if ((this.presenceBits & 2) == 2) {
            computeMessageSize += CodedOutputStream.computeMessageSize(2, this.network);
        }
        if ((this.presenceBits & 4) == 4) {
            computeMessageSize += CodedOutputStream.computeMessageSize(3, this.battery);
        }
        if ((this.presenceBits & 8) == 8) {
            computeMessageSize += CodedOutputStream.computeMessageSize(4, this.storage);
        }
        if ((this.presenceBits & 16) == 16) {
            computeMessageSize += CodedOutputStream.computeMessageSize(5, this.display);
        }
        int size = this.unknownFields.size() + computeMessageSize;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return ClientConfigBuilder.create();
    }

    @Override
    public final MessageBuilder toBuilder() {
        ClientConfigBuilder builder = ClientConfigBuilder.create();
        // Starts an empty builder and merges this message into it, so the builder begins with the
        // same field values.
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutputStream output) {
        // Called only to fill memoizedSerializedSize before writing; the returned value is
        // discarded.
        getSerializedSize();
        if ((this.presenceBits & 1) == 1) {
            output.writeMessage(1, this.deviceInfo);
        }
        if ((this.presenceBits & 2) == 2) {
            output.writeMessage(2, this.network);
        }
        if ((this.presenceBits & 4) == 4) {
            output.writeMessage(3, this.battery);
        }
        if ((this.presenceBits & 8) == 8) {
            output.writeMessage(4, this.storage);
        }
        if ((this.presenceBits & 16) == 16) {
            output.writeMessage(5, this.display);
        }
        output.writeRawBytes(this.unknownFields);
    }

    /**
     * Parses one message from the stream. Fields that never appear keep their defaults with their
     * bits clear, and any error leaves through rethrowUnchecked.
     */
    public ClientConfig(CodedInputStream input, RegistrationMap extensionRegistry) {
        try {
            this.deviceInfo = DeviceInfo.DEFAULT;
            ComponentInfo defaultInfo = ComponentInfo.DEFAULT;
            this.network = defaultInfo;
            this.battery = defaultInfo;
            this.storage = defaultInfo;
            this.display = defaultInfo;
            ByteStringOutput unknownFieldsOutput = new ByteStringOutput();
            // skipField copies unrecognised fields into this stream, and they become unknownFields
            // once it is flushed.
            CodedOutputStream unknownFieldsStream = CodedOutputStream.newInstance(unknownFieldsOutput, 1);
            boolean done = false;
            while (!done) {
                try {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        // A tag of 0 means the input is exhausted and ends the loop. Each known
                        // tag is the field number shifted left three bits plus wire type 2
                        // (length-delimited), so 10, 18, 26, 34 and 42 are fields 1 to 5.
                        int tag = input.readTag();
                        if (tag != 0) {
                            InfoBuilder builder = null;
                            if (tag == 10) {
                                // If deviceInfo was already read, the earlier value is copied into
                                // a builder and the new occurrence is merged into it instead of
                                // replacing it, as protobuf requires for a repeated message field.
                                if ((this.presenceBits & 1) == 1) {
                                    builder = new InfoBuilder(0);
                                    builder.mergeDeviceInfo(this.deviceInfo);
                                }
                                DeviceInfo parsed = (DeviceInfo) input.readMessage(DeviceInfo.PARSER, extensionRegistry);
                                this.deviceInfo = parsed;
                                if (builder != null) {
                                    builder.mergeDeviceInfo(parsed);
                                    this.deviceInfo = builder.buildDeviceInfo();
                                }
                                // The bit is set after the value is stored, so a later tag 10
                                // takes the merge path.
                                this.presenceBits |= 1;
                                continue;
                            }
                            if (tag == 18) {
                                if ((this.presenceBits & 2) == 2) {
                                    // Uses the same merge-on-repeat handling as deviceInfo,
                                    // through a ComponentInfo builder.
                                    builder = ComponentInfo.newBuilder(this.network);
                                }
                                ComponentInfo parsed = (ComponentInfo) input.readMessage(ComponentInfo.PARSER, extensionRegistry);
                                this.network = parsed;
                                if (builder != null) {
                                    builder.mergeComponentInfo(parsed);
                                    this.network = builder.buildComponentInfo();
                                }
                                this.presenceBits |= 2;
                                continue;
                            }
                            if (tag == 26) {
                                if ((this.presenceBits & 4) == 4) {
                                    builder = ComponentInfo.newBuilder(this.battery);
                                }
                                ComponentInfo parsed = (ComponentInfo) input.readMessage(ComponentInfo.PARSER, extensionRegistry);
                                this.battery = parsed;
                                if (builder != null) {
                                    builder.mergeComponentInfo(parsed);
                                    this.battery = builder.buildComponentInfo();
                                }
                                this.presenceBits |= 4;
                                continue;
                            }
                            if (tag == 34) {
                                if ((this.presenceBits & 8) == 8) {
                                    builder = ComponentInfo.newBuilder(this.storage);
                                }
                                ComponentInfo parsed = (ComponentInfo) input.readMessage(ComponentInfo.PARSER, extensionRegistry);
                                this.storage = parsed;
                                if (builder != null) {
                                    builder.mergeComponentInfo(parsed);
                                    this.storage = builder.buildComponentInfo();
                                }
                                this.presenceBits |= 8;
                                continue;
                            }
                            if (tag == 42) {
                                if ((this.presenceBits & 16) == 16) {
                                    builder = ComponentInfo.newBuilder(this.display);
                                }
                                ComponentInfo parsed = (ComponentInfo) input.readMessage(ComponentInfo.PARSER, extensionRegistry);
                                this.display = parsed;
                                if (builder != null) {
                                    builder.mergeComponentInfo(parsed);
                                    this.display = builder.buildComponentInfo();
                                }
                                this.presenceBits |= 16;
                                continue;
                            }
                            // skipField returns false for an end-group tag, which stops parsing
                            // like end of input does. Otherwise the field is kept as unknown and
                            // reading continues.
                            if (input.skipField(tag, unknownFieldsStream)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The partly built message is attached so that a caller can see what was
                        // read before the failure.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e2) {
                        InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e2.getMessage());
                        exception.unfinishedMessage = this;
                        throw exception;
                    }
                } catch (Throwable th) {
                    try {
                        // On any failure, the unknown bytes gathered so far are still flushed into
                        // unknownFields before the error propagates. A failure during that flush
                        // is ignored.
                        unknownFieldsStream.flush();
                    } catch (IOException unused) {
                    } finally {
                        this.unknownFields = unknownFieldsOutput.toByteString();
                    }
                    throw th;
                }
            }
            try {
                unknownFieldsStream.flush();
            } catch (IOException unused) {
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteString();
            }
        } catch (Throwable th2) {
            // Checked exceptions leave the constructor without a throws clause through
            // rethrowUnchecked.
            throw rethrowUnchecked(th2);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
