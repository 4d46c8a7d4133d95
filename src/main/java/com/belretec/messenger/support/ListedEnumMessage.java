/*
 * Lite protocol buffer message with four fields: enum mode (field 1), repeated Detail items (field
 * 2), an optional Detail (field 3) and enum frequency (field 4). bitField0_ bits 1, 2 and 4 record
 * whether fields 1, 3 and 4 are present; the repeated list has no bit. The stream constructor
 * parses wire data into these fields and keeps unrecognised tags and enum numbers in
 * unknownFields. getSerializedSize and writeTo emit the same fields in field-number order, and
 * both the size and the initialization result are cached after their first computation.
 */
package com.belretec.messenger.support;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListedEnumMessage extends GeneratedMessageLite {

    public static final MessageParser PARSER = new MessageParser(11);
    public static final ListedEnumMessage DEFAULT_INSTANCE = new ListedEnumMessage();
    /**
     * -1 means not yet checked; isInitialized stores 1 for true and 0 for false.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize first runs. The cached value is never reset afterwards, so it
     * reflects the fields as they were at that first call.
     */
    public int memoizedSerializedSize = -1;
    public final UnknownFieldSet unknownFields;
    public Mode mode_;
    public List items_;
    public Detail detail_;
    public Frequency frequency_;
    public int bitField0_;

    public ListedEnumMessage() {
        this.unknownFields = UnknownFieldSet.EMPTY;
    }

    static {
        DEFAULT_INSTANCE.mode_ = Mode.RETURNS_CONSTANT;
        DEFAULT_INSTANCE.items_ = Collections.emptyList();
        DEFAULT_INSTANCE.detail_ = Detail.DEFAULT_INSTANCE;
        DEFAULT_INSTANCE.frequency_ = Frequency.AT_MOST_ONCE;
    }

    /**
     * Every item must be initialized, but the single detail is checked only when bit 2 marks it
     * present. A failure is cached as 0 and success as 1, so later calls return without
     * rechecking.
     */
    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        for (int i = 0; i < this.items_.size(); i++) {
            if (!((Detail) this.items_.get(i)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        if ((this.bitField0_ & 2) == 2 && !this.detail_.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        int size;
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Adds the tag-plus-value size of each present optional field, then each item's message
        // size, then the unknown fields. For example, with only mode set and no unknown fields the
        // result is computeEnumSize(1, mode number).
        if ((this.bitField0_ & 1) == 1) {
            size = CodedOutputStream.computeEnumSize(1, this.mode_.getNumber());
        } else {
            size = 0;
        }
        for (int index = 0; index < this.items_.size(); index++) {
            size += CodedOutputStream.computeMessageSize(2, (ContentState2) this.items_.get(index));
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeMessageSize(3, this.detail_);
        }
        int total = (this.bitField0_ & 4) == 4
                ? size + CodedOutputStream.computeEnumSize(4, this.frequency_.getNumber())
                : size;
        int size2 = this.unknownFields.size() + total;
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    public final MessageBuilderLite newBuilderForType() {
        return ListedEnumMessageBuilder.create();
    }

    @Override
    public final MessageBuilderLite toBuilder() {
        ListedEnumMessageBuilder listedEnumMessageBuilder = ListedEnumMessageBuilder.create();
        listedEnumMessageBuilder.mergeFrom(this);
        return listedEnumMessageBuilder;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream) {
        // Computed first so the cached size is filled in before any bytes are written; the
        // returned value is not used.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            codedOutputStream.writeEnum(1, this.mode_.getNumber());
        }
        for (int i = 0; i < this.items_.size(); i++) {
            codedOutputStream.writeMessage(2, (ContentState2) this.items_.get(i));
        }
        if ((this.bitField0_ & 2) == 2) {
            codedOutputStream.writeMessage(3, this.detail_);
        }
        if ((this.bitField0_ & 4) == 4) {
            codedOutputStream.writeEnum(4, this.frequency_.getNumber());
        }
        // Unknown fields are written last, after all known fields.
        codedOutputStream.writeRawBytes(this.unknownFields);
    }

    /**
     * Reads tags until readTag returns 0 or skipField returns false. Following the protobuf wire
     * format, a tag is the field number shifted left by three bits plus the wire type: 8 is field
     * 1 as a varint, 18 is field 2 length-delimited, 26 is field 3 length-delimited and 32 is
     * field 4 as a varint. Any other tag goes to skipField along with the unknown-field stream.
     */
    public ListedEnumMessage(CodedInputStream codedInputStream, RegistrationMap registrationMap) {
        try {
            this.mode_ = Mode.RETURNS_CONSTANT;
            this.items_ = Collections.emptyList();
            this.detail_ = Detail.DEFAULT_INSTANCE;
            this.frequency_ = Frequency.AT_MOST_ONCE;
            UnknownFieldSetBuilder unknownFieldSetBuilder = new UnknownFieldSetBuilder();
            // Unrecognised fields are written through this stream into the builder, which becomes
            // unknownFields once parsing stops, whether it succeeds or fails.
            CodedOutputStream codedOutputStream = CodedOutputStream.newInstance(unknownFieldSetBuilder, 1);
            int done = 0;
            // Bit 2 records that items_ has been swapped for a private ArrayList. This way the
            // list is created only once and frozen as unmodifiable at the end.
            int mutableBits = 0;
            while (done == 0) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                int value = codedInputStream.readEnum();
                                // valueOf returns null for an enum number this build does not
                                // know. That case is handled below by re-encoding the tag and
                                // number as unknown data.
                                Mode mode = Mode.valueOf(value);
                                if (mode == null) {
                                    // Unknown enum values are kept as unknown fields.
                                    codedOutputStream.writeRawVarint32(tag);
                                    codedOutputStream.writeRawVarint32(value);
                                    continue;
                                }
                                this.bitField0_ |= 1;
                                this.mode_ = mode;
                                continue;
                            }
                            if (tag == 18) {
                                // The first item replaces the shared empty list with a new
                                // ArrayList, and later items append to it.
                                if ((mutableBits & 2) != 2) {
                                    this.items_ = new ArrayList();
                                    mutableBits = 2;
                                }
                                this.items_.add(codedInputStream.readMessage(Detail.PARSER, registrationMap));
                                continue;
                            }
                            if (tag == 26) {
                                DetailBuilder detailBuilder;
                                // A repeated occurrence of field 3 is merged into the earlier
                                // value instead of replacing it. The previous detail is copied
                                // into a builder, the new one is merged over it, and buildPartial
                                // makes the result without checking that required fields are set.
                                if ((this.bitField0_ & 2) == 2) {
                                    Detail detail = this.detail_;
                                    detail.getClass();
                                    detailBuilder = DetailBuilder.create();
                                    detailBuilder.mergeFrom(detail);
                                } else {
                                    detailBuilder = null;
                                }
                                Detail detail2 = (Detail) codedInputStream.readMessage(Detail.PARSER, registrationMap);
                                this.detail_ = detail2;
                                if (detailBuilder != null) {
                                    detailBuilder.mergeFrom(detail2);
                                    this.detail_ = detailBuilder.buildPartial();
                                }
                                this.bitField0_ |= 2;
                                continue;
                            }
                            if (tag == 32) {
                                int value = codedInputStream.readEnum();
                                Frequency frequency = Frequency.valueOf(value);
                                if (frequency == null) {
                                    codedOutputStream.writeRawVarint32(tag);
                                    codedOutputStream.writeRawVarint32(value);
                                    continue;
                                }
                                this.bitField0_ |= 4;
                                this.frequency_ = frequency;
                                continue;
                            }
                            if (codedInputStream.skipField(tag, codedOutputStream)) {
                                continue;
                            }
                        }
                        // Reached on tag 0 or when skipField declines the tag, and ends the loop.
                        done = 1;
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled message to the exception, so a caller can see
                        // what was parsed before the error.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e) {
                        // Other IOExceptions are wrapped in InvalidProtocolBufferException,
                        // keeping the same message and the partial message.
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e.getMessage());
                        invalidProtocolBufferException.unfinishedMessage = this;
                        throw invalidProtocolBufferException;
                    }
                } catch (Throwable th) {
                    // On any failure the items list is still frozen and unknownFields is still
                    // built before the throwable propagates, so the partial message has the same
                    // shape as a complete one.
                    if ((mutableBits & 2) == 2) {
                        this.items_ = Collections.unmodifiableList(this.items_);
                    }
                    try {
                        codedOutputStream.flush();
                    } catch (IOException unused) {
                    } finally {
                        this.unknownFields = unknownFieldSetBuilder.build();
                    }
                    throw th;
                }
            }
            // The same finishing steps for normal completion: freeze the list if it was replaced,
            // then flush and build the unknown fields.
            if ((mutableBits & 2) == 2) {
                this.items_ = Collections.unmodifiableList(this.items_);
            }
            try {
                codedOutputStream.flush();
            } catch (IOException unused2) {
            } finally {
                this.unknownFields = unknownFieldSetBuilder.build();
            }
        } catch (Throwable th) {
            // The throwable is rethrown unchanged, so checked exceptions leave the constructor
            // without a throws clause.
            throw rethrowCheckedException(th);
        }
    }

    /**
     * Copies only the builder's unknownFields; this constructor does not set the typed fields.
     */
    public ListedEnumMessage(ListedEnumMessageBuilder listedEnumMessageBuilder) {
        unknownFields = listedEnumMessageBuilder.unknownFields;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowCheckedException(Throwable th) throws T {
        throw (T) th;
    }
}
