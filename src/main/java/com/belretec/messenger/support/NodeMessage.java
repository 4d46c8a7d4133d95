/*
 * Holds one protocol buffer message with fields 1 to 13 and 31 plus extensions, and converts it to
 * and from the wire format. The parsing constructor reads tags until input ends, setting a bit in
 * bitField0 for each singular field and replacing shared empty lists before their first add. On
 * success or failure it freezes the lists, stores the unknown fields collected alongside, and
 * calls makeImmutable. getSerializedSize and isInitialized2 cache their answers in the memoized
 * fields, and writeTo relies on getSerializedSize having filled memoizedRepeatedSize.
 */
package com.belretec.messenger.support;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NodeMessage extends ExtendableMessage {
    public static final NodeMessage DEFAULT_INSTANCE;
    public static final MessageParser PARSER;
    /**
     * Presence bits for singular fields: 1 kind, 2 code, 4 offset, 8 body, 16 level, 32 header, 64
     * mode, 128 extras, 256 minCount, 512 maxCount.
     */
    public int bitField0;
    public int code;
    public List entries;
    public ExtrasMessage extras;
    public List flagList;
    public PayloadHeader header;
    public int kind;
    public int level;
    public int maxCount;
    public PayloadHeader body;
    public int minCount;
    public int mode;
    public List items;
    public int offset;
    public List packedValues;
    public final UnknownFieldSet unknownFields;
    /**
     * Payload length in bytes of packed field 13; getSerializedSize sets it and writeTo writes it
     * as the packed length prefix.
     */
    public int memoizedRepeatedSize = -1;
    /**
     * -1 means not yet computed, 0 false, 1 true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize first runs; after that the stored value is returned without
     * recounting.
     */
    public int memoizedSize = -1;

    static {
        // PARSER is set before DEFAULT_INSTANCE. The default gets its field values from
        // initFields, since the no-argument constructor sets only unknownFields.
        MessageParser messageParser = new MessageParser(17);
        PARSER = messageParser;
        NodeMessage nodeMessage = new NodeMessage();
        DEFAULT_INSTANCE = nodeMessage;
        nodeMessage.initFields();
    }

    public NodeMessage(NodeMessageBuilder nodeMessageBuilder) {
        super(nodeMessageBuilder);
        this.unknownFields = nodeMessageBuilder.unknownFields;
    }

    public NodeMessage(CodedInputStream codedInputStream, RegistrationMap registrationMap) {
        try {
            // Defaults come first so absent fields keep them, and each list starts as the shared
            // empty list that the cases below swap out.
            initFields();
            UnknownFieldSetBuilder unknownFieldSetBuilder = new UnknownFieldSetBuilder();
            // Unrecognised fields are written through this stream into unknownFieldSetBuilder and
            // become unknownFields at the end.
            CodedOutputStream codedOutputStream = CodedOutputStream.newInstance(unknownFieldSetBuilder, 1);
            boolean done = false;
            // Marks which lists this parse has replaced with its own ArrayList: entries 32, items
            // 256, packedValues 512, flagList 8192. Only those lists are wrapped unmodifiable
            // afterwards.
            int mutableBits = 0;
            while (!done) {
                try {
                    try {
                        // Each tag is the field number shifted left three bits plus the wire type.
                        // So 8 is field 1 as a varint, 26 is field 3 length-delimited, 104 is
                        // field 13 as a single varint and 106 is field 13 packed. 248 and 250 are
                        // field 31 in the same two forms.
                        int tag = codedInputStream.readTag();
                        switch (tag) {
                            // Tag 0 means the input is exhausted; the break leaves the switch and
                            // ends the loop.
                            case 0:
                                break;
                            case 8:
                                this.bitField0 |= 2;
                                this.code = codedInputStream.readInt32();
                                continue;
                            case 16:
                                this.bitField0 |= 4;
                                this.offset = codedInputStream.readInt32();
                                continue;
                            case 26: {
                                PayloadHeaderBuilder bodyBuilder = null;
                                // If body was already read, the new occurrence is merged into the
                                // earlier value instead of replacing it. A repeated embedded
                                // message on the wire is combined this way.
                                if ((this.bitField0 & 8) == 8) {
                                    PayloadHeader payloadHeader = this.body;
                                    payloadHeader.getClass();
                                    bodyBuilder = PayloadHeader.newBuilder(payloadHeader);
                                }
                                // readMessage returns the parsed body, which is kept as is when no
                                // earlier body exists.
                                PayloadHeader parsedBody = this.body = (PayloadHeader) codedInputStream.readMessage(PayloadHeader.PARSER, registrationMap);
                                if (bodyBuilder != null) {
                                    bodyBuilder.mergeFrom(parsedBody);
                                    this.body = bodyBuilder.buildPartial();
                                }
                                this.bitField0 |= 8;
                                continue;
                            }
                            case 34: {
                                // The initial list is the shared empty list, which cannot be added
                                // to, so the first entry creates an ArrayList owned by this
                                // message.
                                if ((mutableBits & 32) != 32) {
                                    this.entries = new ArrayList();
                                    mutableBits |= 32;
                                }
                                this.entries.add(codedInputStream.readMessage(EntryMessage.PARSER, registrationMap));
                                continue;
                            }
                            case 42: {
                                PayloadHeaderBuilder headerBuilder = null;
                                if ((this.bitField0 & 32) == 32) {
                                    PayloadHeader payloadHeader2 = this.header;
                                    payloadHeader2.getClass();
                                    headerBuilder = PayloadHeader.newBuilder(payloadHeader2);
                                }
                                PayloadHeader parsedHeader = this.header = (PayloadHeader) codedInputStream.readMessage(PayloadHeader.PARSER, registrationMap);
                                if (headerBuilder != null) {
                                    headerBuilder.mergeFrom(parsedHeader);
                                    this.header = headerBuilder.buildPartial();
                                }
                                this.bitField0 |= 32;
                                continue;
                            }
                            case 50: {
                                ExtrasBuilder extrasBuilder = null;
                                // Same merge rule as body; the ExtrasBuilder starts with both
                                // headers at PayloadHeader's default before merging the earlier
                                // extras.
                                if ((this.bitField0 & 128) == 128) {
                                    ExtrasMessage extrasMessage = this.extras;
                                    extrasMessage.getClass();
                                    extrasBuilder = new ExtrasBuilder();
                                    extrasBuilder.secondHeader = extrasBuilder.firstHeader = PayloadHeader.DEFAULT_INSTANCE;
                                    extrasBuilder.mergeFrom(extrasMessage);
                                }
                                ExtrasMessage parsedExtras = this.extras = (ExtrasMessage) codedInputStream.readMessage(ExtrasMessage.PARSER, registrationMap);
                                if (extrasBuilder != null) {
                                    extrasBuilder.mergeFrom(parsedExtras);
                                    this.extras = extrasBuilder.buildPartial();
                                }
                                this.bitField0 |= 128;
                                continue;
                            }
                            case 56:
                                this.bitField0 |= 256;
                                this.minCount = codedInputStream.readInt32();
                                continue;
                            case 64:
                                this.bitField0 |= 512;
                                this.maxCount = codedInputStream.readInt32();
                                continue;
                            case 72:
                                this.bitField0 |= 16;
                                this.level = codedInputStream.readInt32();
                                continue;
                            case 80:
                                this.bitField0 |= 64;
                                this.mode = codedInputStream.readInt32();
                                continue;
                            case 88:
                                this.bitField0 |= 1;
                                this.kind = codedInputStream.readInt32();
                                continue;
                            case 98: {
                                if ((mutableBits & 256) != 256) {
                                    this.items = new ArrayList();
                                    mutableBits |= 256;
                                }
                                this.items.add(codedInputStream.readMessage(PayloadHeader.PARSER, registrationMap));
                                continue;
                            }
                            case 104: {
                                if ((mutableBits & 512) != 512) {
                                    this.packedValues = new ArrayList();
                                    mutableBits |= 512;
                                }
                                this.packedValues.add(Integer.valueOf(codedInputStream.readInt32()));
                                continue;
                            }
                            case 106: {
                                // pushLimit bounds reading to the declared payload length and
                                // returns the previous limit, which popLimit restores. Example:
                                // length 3 holding 1 and 300 adds both values, since 300 takes two
                                // bytes.
                                int limit = codedInputStream.pushLimit(codedInputStream.readInt32());
                                // An empty packed payload leaves the list as it was, so a zero
                                // length allocates nothing.
                                if ((mutableBits & 512) != 512 && codedInputStream.getBytesUntilLimit() > 0) {
                                    this.packedValues = new ArrayList();
                                    mutableBits |= 512;
                                }
                                while (codedInputStream.getBytesUntilLimit() > 0) {
                                    this.packedValues.add(Integer.valueOf(codedInputStream.readInt32()));
                                }
                                codedInputStream.popLimit(limit);
                                continue;
                            }
                            case 248: {
                                if ((mutableBits & 8192) != 8192) {
                                    this.flagList = new ArrayList();
                                    mutableBits |= 8192;
                                }
                                this.flagList.add(Integer.valueOf(codedInputStream.readInt32()));
                                continue;
                            }
                            case 250: {
                                int limit2 = codedInputStream.pushLimit(codedInputStream.readInt32());
                                if ((mutableBits & 8192) != 8192 && codedInputStream.getBytesUntilLimit() > 0) {
                                    this.flagList = new ArrayList();
                                    mutableBits |= 8192;
                                }
                                while (codedInputStream.getBytesUntilLimit() > 0) {
                                    this.flagList.add(Integer.valueOf(codedInputStream.readInt32()));
                                }
                                codedInputStream.popLimit(limit2);
                                continue;
                            }
                            default:
                                // Extensions and unknown fields go through parseExtension; a false
                                // return ends parsing as tag 0 does.
                                if (!parseExtension(codedInputStream, codedOutputStream, registrationMap, tag)) {
                                    break;
                                }
                                continue;
                        }
                        done = true;
                    } catch (InvalidMessageException e) {
                        // The partial message travels with the exception, so callers can see what
                        // was read before the error.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e) {
                        // Other I/O failures are converted, so callers only ever see
                        // InvalidMessageException carrying the partial message.
                        InvalidMessageException exception = new InvalidMessageException(e.getMessage());
                        exception.unfinishedMessage = this;
                        throw exception;
                    }
                } catch (Throwable th) {
                    // The failure path freezes the same lists and stores unknown fields before
                    // rethrowing. The partial message attached to the exception ends in the same
                    // finished state as after a successful parse.
                    if ((mutableBits & 32) == 32) {
                        this.entries = Collections.unmodifiableList(this.entries);
                    }
                    if ((mutableBits & 256) == 256) {
                        this.items = Collections.unmodifiableList(this.items);
                    }
                    if ((mutableBits & 512) == 512) {
                        this.packedValues = Collections.unmodifiableList(this.packedValues);
                    }
                    if ((mutableBits & 8192) == 8192) {
                        this.flagList = Collections.unmodifiableList(this.flagList);
                    }
                    try {
                        // A flush failure is ignored; the finally still builds unknownFields from
                        // whatever was written.
                        codedOutputStream.flush();
                    } catch (IOException unused) {
                    } finally {
                        this.unknownFields = unknownFieldSetBuilder.build();
                    }
                    makeImmutable();
                    throw th;
                }
            }
            if ((mutableBits & 32) == 32) {
                this.entries = Collections.unmodifiableList(this.entries);
            }
            if ((mutableBits & 256) == 256) {
                this.items = Collections.unmodifiableList(this.items);
            }
            if ((mutableBits & 512) == 512) {
                this.packedValues = Collections.unmodifiableList(this.packedValues);
            }
            if ((mutableBits & 8192) == 8192) {
                this.flagList = Collections.unmodifiableList(this.flagList);
            }
            try {
                codedOutputStream.flush();
            } catch (IOException unused2) {
            } finally {
                this.unknownFields = unknownFieldSetBuilder.build();
            }
            makeImmutable();
        } catch (Throwable th2) {
            // Checked exceptions from parsing leave undeclared through rethrowUnchecked.
            throw rethrowUnchecked(th2);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final ContentState2 getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized2() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Field 2, offset, must be present. Body and header when present, every entry, every item,
        // and extras when present must each be initialized, and isInitialized() must agree. The
        // first failure caches 0; full success caches 1.
        int i = this.bitField0;
        if ((i & 4) == 4) {
            if ((i & 8) != 8 || this.body.isInitialized2()) {
                for (int i2 = 0; i2 < this.entries.size(); i2++) {
                    if (!((EntryMessage) this.entries.get(i2)).isInitialized2()) {
                        this.memoizedIsInitialized = 0;
                        return false;
                    }
                }
                if (hasHeader() && !this.header.isInitialized2()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
                for (int i3 = 0; i3 < this.items.size(); i3++) {
                    if (!((PayloadHeader) this.items.get(i3)).isInitialized2()) {
                        this.memoizedIsInitialized = 0;
                        return false;
                    }
                }
                if ((this.bitField0 & 128) != 128 || this.extras.isInitialized2()) {
                    if (isInitialized()) {
                        this.memoizedIsInitialized = 1;
                        return true;
                    }
                    this.memoizedIsInitialized = 0;
                    return false;
                }
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 0;
        return false;
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        // Each present field adds its tag plus value size; message fields also count their length
        // prefix.
        int k = (this.bitField0 & 2) == 2 ? CodedOutputStream.computeInt32Size(1, this.code) + 0 : 0;
        if ((this.bitField0 & 4) == 4) {
            k += CodedOutputStream.computeInt32Size(2, this.offset);
        }
        if ((this.bitField0 & 8) == 8) {
            k += CodedOutputStream.computeMessageSize(3, this.body);
        }
        for (int i2 = 0; i2 < this.entries.size(); i2++) {
            k += CodedOutputStream.computeMessageSize(4, (ContentState2) this.entries.get(i2));
        }
        if ((this.bitField0 & 32) == 32) {
            k += CodedOutputStream.computeMessageSize(5, this.header);
        }
        if ((this.bitField0 & 128) == 128) {
            k += CodedOutputStream.computeMessageSize(6, this.extras);
        }
        if ((this.bitField0 & 256) == 256) {
            k += CodedOutputStream.computeInt32Size(7, this.minCount);
        }
        if ((this.bitField0 & 512) == 512) {
            k += CodedOutputStream.computeInt32Size(8, this.maxCount);
        }
        if ((this.bitField0 & 16) == 16) {
            k += CodedOutputStream.computeInt32Size(9, this.level);
        }
        if ((this.bitField0 & 64) == 64) {
            k += CodedOutputStream.computeInt32Size(10, this.mode);
        }
        if ((this.bitField0 & 1) == 1) {
            k += CodedOutputStream.computeInt32Size(11, this.kind);
        }
        for (int i3 = 0; i3 < this.items.size(); i3++) {
            k += CodedOutputStream.computeMessageSize(12, (ContentState2) this.items.get(i3));
        }
        int i4 = 0;
        // Sums the varint sizes of the packed values; for example [1, 300] gives 1 + 2 = 3.
        for (int i5 = 0; i5 < this.packedValues.size(); i5++) {
            i4 += CodedOutputStream.computeInt32SizeNoTag(((Integer) this.packedValues.get(i5)).intValue());
        }
        int i6 = k + i4;
        // A non-empty packed list adds one byte for tag 106 plus the length's varint, so [1, 300]
        // costs 3 + 1 + 1 = 5 bytes. An empty list costs nothing.
        if (!this.packedValues.isEmpty()) {
            i6 = CodedOutputStream.computeInt32SizeNoTag(i4) + i6 + 1;
        }
        this.memoizedRepeatedSize = i4;
        int i7 = 0;
        for (int i8 = 0; i8 < this.flagList.size(); i8++) {
            i7 += CodedOutputStream.computeInt32SizeNoTag(((Integer) this.flagList.get(i8)).intValue());
        }
        // Each flag is written unpacked with tag 248, whose varint takes two bytes, hence size *
        // 2; flags 5 and 7 give 4 + 1 + 1 = 6. computeSerializedSize() and the unknown fields'
        // size are added on top.
        int computeSerializedSize = computeSerializedSize() + (((this.flagList.size() * 2) + i6) + i7);
        int size = this.unknownFields.size() + computeSerializedSize;
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return NodeMessageBuilder.create();
    }

    @Override
    public final MessageBuilder toBuilder() {
        // The builder starts fresh and copies this message's fields through mergeFrom.
        NodeMessageBuilder h = NodeMessageBuilder.create();
        h.mergeFrom(this);
        return h;
    }

    @Override
    public final void writeTo(CodedOutputStream output) {
        // Called to set memoizedRepeatedSize, which the packed length prefix below needs.
        getSerializedSize();
        ExtensionWriter extensionWriter = new ExtensionWriter(this);
        // Fields are written in ascending number order, matching the sum in getSerializedSize.
        if ((this.bitField0 & 2) == 2) {
            output.writeInt32(1, this.code);
        }
        if ((this.bitField0 & 4) == 4) {
            output.writeInt32(2, this.offset);
        }
        if ((this.bitField0 & 8) == 8) {
            output.writeMessage(3, this.body);
        }
        int i = 0;
        for (int i2 = 0; i2 < this.entries.size(); i2++) {
            output.writeMessage(4, (ContentState2) this.entries.get(i2));
        }
        if ((this.bitField0 & 32) == 32) {
            output.writeMessage(5, this.header);
        }
        if ((this.bitField0 & 128) == 128) {
            output.writeMessage(6, this.extras);
        }
        if ((this.bitField0 & 256) == 256) {
            output.writeInt32(7, this.minCount);
        }
        if ((this.bitField0 & 512) == 512) {
            output.writeInt32(8, this.maxCount);
        }
        if ((this.bitField0 & 16) == 16) {
            output.writeInt32(9, this.level);
        }
        if ((this.bitField0 & 64) == 64) {
            output.writeInt32(10, this.mode);
        }
        if ((this.bitField0 & 1) == 1) {
            output.writeInt32(11, this.kind);
        }
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            output.writeMessage(12, (ContentState2) this.items.get(i2));
        }
        // An empty packed list writes neither tag nor length, matching getSerializedSize.
        if (this.packedValues.size() > 0) {
            // packed tag of field 13, then the payload length
            output.writeRawVarint32(106);
            output.writeRawVarint32(this.memoizedRepeatedSize);
        }
        for (int i2 = 0; i2 < this.packedValues.size(); i2++) {
            output.writeInt32NoTag(((Integer) this.packedValues.get(i2)).intValue());
        }
        // Reuses i, still 0, for the unpacked flag list under field 31.
        for (; i < this.flagList.size(); i++) {
            output.writeInt32(31, ((Integer) this.flagList.get(i)).intValue());
        }
        // Extensions go after all regular fields and before the unknown fields kept from parsing.
        extensionWriter.writeUntil(19000, output);
        output.writeRawBytes(this.unknownFields);
    }

    public final boolean hasHeader() {
        return (this.bitField0 & 32) == 32;
    }

    public final void initFields() {
        // kind and code default to nonzero values, so an unset field reads as these values rather
        // than 0.
        this.kind = 518;
        this.code = 2054;
        this.offset = 0;
        PayloadHeader payloadHeader = PayloadHeader.DEFAULT_INSTANCE;
        this.body = payloadHeader;
        this.level = 0;
        // All four lists share the same immutable empty list until parsing gives them their own.
        List list = Collections.EMPTY_LIST;
        this.entries = list;
        this.header = payloadHeader;
        this.mode = 0;
        this.items = list;
        this.packedValues = list;
        this.extras = ExtrasMessage.DEFAULT_INSTANCE;
        this.minCount = 0;
        this.maxCount = 0;
        this.flagList = list;
    }

    /**
     * Used by the static block, which calls initFields afterwards; until then fields hold Java
     * defaults.
     */
    public NodeMessage() {
        this.unknownFields = UnknownFieldSet.EMPTY;
    }
}
