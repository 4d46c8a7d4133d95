/*
 * Protocol-buffer message with int32 fields 1, 2, 5 and 7, single message fields 4 and 6, repeated
 * message fields 3 and 8, a repeated int32 field 31, extensions and preserved unknown fields. The
 * parsing constructor reads tags until end of input and sets a bitField bit for each singular
 * field it meets; getSerializedSize and writeTo emit singular fields only when their bit is set,
 * always emit the repeated lists, and follow them with extensions and unknown bytes. isInitialized
 * requires field 2 and initialized nested messages. Size and initialization results are cached on
 * first use, so an instance must not change after it is built.
 */
package com.belretec.messenger.support;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResponseMessage extends ExtendableProtoMessage {
    public static final MessageParser PARSER = new MessageParser(23);
    /**
     * Presence bits for singular fields: 1 version, 2 mode, 4 primary, 8 flags, 16 fallback, 32
     * level.
     */
    public int bitField;
    public PayloadHeader fallback;
    public int flags;
    public int level;
    public List options;
    public List packedTags;
    public PayloadHeader primary;
    public List rules;
    public int mode;
    public int version;
    /**
     * Created before the static block runs, so the block's initFields call is what gives it
     * version 6 and empty lists while bitField stays 0.
     */
    public static final ResponseMessage DEFAULT_INSTANCE = new ResponseMessage();
    /**
     * -1 means not yet computed, 1 initialized, 0 not initialized.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; once set, later calls return the stored size.
     */
    public int memoizedSerializedSize = -1;
    public final ByteChunk unknownFields;

    static {
        DEFAULT_INSTANCE.initFields();
    }

    public ResponseMessage() {
        // Fields other than unknownFields keep Java defaults, with null lists, unless initFields
        // is called, as the static block does for DEFAULT_INSTANCE.
        this.unknownFields = ByteChunk.EMPTY;
    }

    /**
     * Takes the field state from the builder through the superclass and keeps the builder's
     * unknown bytes.
     */
    public ResponseMessage(ResponseMessageBuilder responseMessageBuilder) {
        super(responseMessageBuilder);
        this.unknownFields = responseMessageBuilder.unknownFields;
    }

    /**
     * initFields runs first so any field absent from the input reads its default.
     */
    public ResponseMessage(ProtoInput input, RegistrationMap extensionRegistry) throws ProtoParseException {
        initFields();
        // z ends the loop; i records which repeated lists were replaced by a fresh ArrayList (4
        // rules, 128 options, 256 packedTags), and these bits are separate from bitField, where 4
        // means primary.
        boolean z = false;
        int i = 0;
        ByteChunkOutput unknownFieldsOutput = new ByteChunkOutput();
        // Tags this class does not recognize are copied into this stream so writeTo can emit them
        // again.
        ProtoOutput unknownFieldsStream = ProtoOutput.newInstance(unknownFieldsOutput, 1);
        while (!z) {
            try {
                try {
                    int readTag = input.readTag();
                    // A tag of 0 marks the end of the input.
                    if (readTag != 0) {
                        // A tag is field number shifted left by 3 plus wire type, so 8, 16, 40 and
                        // 56 are varints for fields 1, 2, 5 and 7.
                        if (readTag == 8) {
                            this.bitField |= 1;
                            this.version = input.readInt32();
                        } else if (readTag == 16) {
                            this.bitField |= 2;
                            this.mode = input.readInt32();
                        } else if (readTag == 26) {
                            // The list from initFields cannot be added to, so the first occurrence
                            // of field 3 allocates a new one.
                            if ((i & 4) != 4) {
                                this.rules = new ArrayList();
                                i |= 4;
                            }
                            this.rules.add(input.readMessage(EntryMessage.PARSER, extensionRegistry));
                        } else if (readTag != 34) {
                            if (readTag == 40) {
                                this.bitField |= 8;
                                this.flags = input.readInt32();
                            } else if (readTag != 50) {
                                if (readTag == 56) {
                                    this.bitField |= 32;
                                    this.level = input.readInt32();
                                } else if (readTag != 66) {
                                    // 248 is field 31 with wire type 0: one unpacked value.
                                    if (readTag == 248) {
                                        if ((i & 256) != 256) {
                                            this.packedTags = new ArrayList();
                                            i |= 256;
                                        }
                                        this.packedTags.add(Integer.valueOf(input.readInt32()));
                                    } else if (readTag == 250) {
                                        int pushLimit = input.pushLimit(input.readInt32());
                                        // A zero-length block allocates nothing and leaves the
                                        // empty default list.
                                        if ((i & 256) != 256 && input.getBytesUntilLimit() > 0) {
                                            this.packedTags = new ArrayList();
                                            i |= 256;
                                        }
                                        while (input.getBytesUntilLimit() > 0) {
                                            this.packedTags.add(Integer.valueOf(input.readInt32()));
                                        }
                                        input.popLimit(pushLimit);
                                    } else if (!parseUnknownField(input, unknownFieldsStream, extensionRegistry, readTag)) {
                                        z = true;
                                    }
                                } else {
                                    if ((i & 128) != 128) {
                                        this.options = new ArrayList();
                                        i |= 128;
                                    }
                                    this.options.add(input.readMessage(ProtoMessage.PARSER, extensionRegistry));
                                }
                            } else {
                                // A repeated field 6 is merged into the value already read instead
                                // of replacing it; the first occurrence is stored as it comes.
                                PayloadHeaderBuilder header = (this.bitField & 16) == 16 ? PayloadHeader.newBuilder(this.fallback) : null;
                                PayloadHeader payloadHeader = (PayloadHeader) input.readMessage(PayloadHeader.PARSER, extensionRegistry);
                                this.fallback = payloadHeader;
                                if (header != null) {
                                    header.mergeFrom(payloadHeader);
                                    this.fallback = header.buildPartial();
                                }
                                this.bitField |= 16;
                            }
                        } else {
                            // Field 4 follows the same merge rule as field 6.
                            PayloadHeaderBuilder header2 = (this.bitField & 4) == 4 ? PayloadHeader.newBuilder(this.primary) : null;
                            PayloadHeader payloadHeader2 = (PayloadHeader) input.readMessage(PayloadHeader.PARSER, extensionRegistry);
                            this.primary = payloadHeader2;
                            if (header2 != null) {
                                header2.mergeFrom(payloadHeader2);
                                this.primary = header2.buildPartial();
                            }
                            this.bitField |= 4;
                        }
                    } else {
                        z = true;
                    }
                } catch (ProtoParseException e) {
                    // The partly filled message is attached to the exception; IOExceptions are
                    // wrapped into a ProtoParseException the same way.
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e2) {
                    ProtoParseException parseException = new ProtoParseException(e2.getMessage());
                    parseException.unfinishedMessage = this;
                    throw parseException;
                }
            } catch (Throwable th) {
                // On any failure the lists are still frozen and unknown bytes captured, so the
                // message attached to the exception is in a finished state.
                if ((i & 4) == 4) {
                    this.rules = Collections.unmodifiableList(this.rules);
                }
                if ((i & 128) == 128) {
                    this.options = Collections.unmodifiableList(this.options);
                }
                if ((i & 256) == 256) {
                    this.packedTags = Collections.unmodifiableList(this.packedTags);
                }
                try {
                    // An IOException from flushing is ignored; any other throwable still records
                    // the unknown bytes before it propagates.
                    unknownFieldsStream.flush();
                } catch (IOException unused) {
                } catch (Throwable th2) {
                    this.unknownFields = unknownFieldsOutput.toByteChunk();
                    throw th2;
                }
                this.unknownFields = unknownFieldsOutput.toByteChunk();
                makeExtensionsImmutable();
                throw th;
            }
        }
        // Lists that were filled are made unmodifiable; lists never seen stay the empty defaults.
        if ((i & 4) == 4) {
            this.rules = Collections.unmodifiableList(this.rules);
        }
        if ((i & 128) == 128) {
            this.options = Collections.unmodifiableList(this.options);
        }
        if ((i & 256) == 256) {
            this.packedTags = Collections.unmodifiableList(this.packedTags);
        }
        try {
            unknownFieldsStream.flush();
        } catch (IOException unused2) {
        } catch (Throwable th3) {
            this.unknownFields = unknownFieldsOutput.toByteChunk();
            throw th3;
        }
        this.unknownFields = unknownFieldsOutput.toByteChunk();
        makeExtensionsImmutable();
    }

    public final void initFields() {
        // Default for field 1 when the input does not contain it.
        this.version = 6;
        this.mode = 0;
        this.rules = Collections.emptyList();
        this.primary = PayloadHeader.DEFAULT_INSTANCE;
        this.flags = 0;
        this.fallback = PayloadHeader.DEFAULT_INSTANCE;
        this.level = 0;
        this.options = Collections.emptyList();
        this.packedTags = Collections.emptyList();
    }

    @Override
    public final Owner getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageBuilderLite newBuilderForType() {
        return ResponseMessageBuilder.create();
    }

    /**
     * Creates a builder and merges this message into it.
     */
    @Override
    public final MessageBuilderLite toBuilder() {
        ResponseMessageBuilder builder = ResponseMessageBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final int getSerializedSize() {
        int computeInt32Size;
        // Returns the cached size when one exists.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        if ((this.bitField & 1) == 1) {
            computeInt32Size = ProtoOutput.computeInt32Size(1, this.version);
        } else {
            computeInt32Size = 0;
        }
        if ((this.bitField & 2) == 2) {
            computeInt32Size += ProtoOutput.computeInt32Size(2, this.mode);
        }
        // Each element adds its field tag, a length prefix and its own size, independent of
        // bitField.
        for (int i2 = 0; i2 < this.rules.size(); i2++) {
            computeInt32Size += ProtoOutput.computeMessageSize(3, (Owner) this.rules.get(i2));
        }
        if ((this.bitField & 4) == 4) {
            computeInt32Size += ProtoOutput.computeMessageSize(4, this.primary);
        }
        if ((this.bitField & 8) == 8) {
            computeInt32Size += ProtoOutput.computeInt32Size(5, this.flags);
        }
        if ((this.bitField & 16) == 16) {
            computeInt32Size += ProtoOutput.computeMessageSize(6, this.fallback);
        }
        if ((this.bitField & 32) == 32) {
            computeInt32Size += ProtoOutput.computeInt32Size(7, this.level);
        }
        for (int i3 = 0; i3 < this.options.size(); i3++) {
            computeInt32Size += ProtoOutput.computeMessageSize(8, (Owner) this.options.get(i3));
        }
        // Sum of the varint sizes of the field 31 values alone, without tags.
        int i4 = 0;
        for (int i5 = 0; i5 < this.packedTags.size(); i5++) {
            i4 += ProtoOutput.computeInt32SizeNoTag(((Integer) this.packedTags.get(i5)).intValue());
        }
        // Each field 31 value is written with its own tag, and tag 248 is above 127, so every tag
        // takes 2 varint bytes; for values 1, 2 and 3 that is 3 value bytes plus 6 tag bytes, 9 in
        // all.
        int size = (this.packedTags.size() * 2) + computeInt32Size + i4 + extensionsSerializedSize();
        this.memoizedSerializedSize = size + this.unknownFields.size();
        return this.memoizedSerializedSize;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Field 2 is required: without it the message is uninitialized whatever the nested
        // content.
        if ((this.bitField & 2) == 2) {
            for (int i = 0; i < this.rules.size(); i++) {
                if (!((EntryMessage) this.rules.get(i)).isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
            }
            if ((this.bitField & 4) == 4 && !this.primary.isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if ((this.bitField & 16) == 16 && !this.fallback.isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else {
                for (int i2 = 0; i2 < this.options.size(); i2++) {
                    if (!((ProtoMessage) this.options.get(i2)).isInitialized()) {
                        this.memoizedIsInitialized = (byte) 0;
                        return false;
                    }
                }
                if (!extensionsAreInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        } else {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
    }

    @Override
    public final void writeTo(ProtoOutput output) {
        // Computing the size first caches nested message sizes, which the length prefixes written
        // below rely on.
        getSerializedSize();
        ChannelFlowCollector extensionWriter = new ChannelFlowCollector(this);
        if ((this.bitField & 1) == 1) {
            output.writeInt32(1, this.version);
        }
        if ((this.bitField & 2) == 2) {
            output.writeInt32(2, this.mode);
        }
        for (int i = 0; i < this.rules.size(); i++) {
            output.writeMessage(3, (Owner) this.rules.get(i));
        }
        if ((this.bitField & 4) == 4) {
            output.writeMessage(4, this.primary);
        }
        if ((this.bitField & 8) == 8) {
            output.writeInt32(5, this.flags);
        }
        if ((this.bitField & 16) == 16) {
            output.writeMessage(6, this.fallback);
        }
        if ((this.bitField & 32) == 32) {
            output.writeInt32(7, this.level);
        }
        for (int i2 = 0; i2 < this.options.size(); i2++) {
            output.writeMessage(8, (Owner) this.options.get(i2));
        }
        for (int i3 = 0; i3 < this.packedTags.size(); i3++) {
            // Field 31 is always written unpacked, even when it was read from a packed block.
            output.writeInt32(31, ((Integer) this.packedTags.get(i3)).intValue());
        }
        // Extensions come after all regular fields and before the preserved unknown bytes.
        extensionWriter.writeUntil(200, output);
        output.writeUnknownFields(this.unknownFields);
    }
}
