/*
 * Protocol-buffer message with an optional int32 field 1, a repeated message field 2 and
 * unrecognised fields kept as raw bytes. The parsing constructor reads tags from a
 * CodedInputStream until the input ends, then getSerializedSize and writeTo encode the same fields
 * back in the same order and copy the unknown bytes out unchanged. Initialization and size are
 * each computed once and cached in memo fields, so nothing may change a message after it is built.
 */
package com.belretec.messenger.support;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoMessage extends AbstractMessage {

    public static final MessageParser PARSER = new MessageParser(0x5);

    public static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();

    /**
     * Bit 0x1 records that field 1 (value) was present on the wire; isInitialized,
     * getSerializedSize and writeTo all read it.
     */
    public int bitField0;

    public int value;

    public List items;

    public final UnknownFieldSet unknownFields;

    /**
     * Tri-state cache: -1 not yet checked, 0 not initialized, 1 initialized.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * -1 means not yet computed; any other value is returned directly.
     */
    public int memoizedSerializedSize = -1;

    public ProtoMessage(ProtoMessageBuilder builder) {
        unknownFields = builder.unknownFields;
    }

    @Override
    public boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if(isInitialized == 0x1) {
            return true;
        } else if(isInitialized == 0) {
            return false;
        } else if((bitField0 & 0x1) == 0x1) {
            for(int i = 0; i < items.size(); ++i) {
                if(!((Item)items.get(i)).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 0x1;
            return true;
        } else {
            memoizedIsInitialized = 0;
            return false;
        }
    }

    @Override
    public int getSerializedSize() {
        int serializedSize = memoizedSerializedSize;
        if(serializedSize != -1) {
            return serializedSize;
        }

        int value = bitField0 & 0x1;
        serializedSize = 0;
        if(value == 0x1) {
            // Example: value 150 under tag 1 costs one tag byte plus a two-byte varint, so 3
            // bytes.
            serializedSize = CodedOutputStream.computeInt32Size(0x1, this.value);
        }

        for(int i = 0; i < items.size(); ++i) {
            serializedSize += CodedOutputStream.computeMessageSize(0x2, ((ContentState2)items.get(i)));
        }

        // Unknown fields are written back verbatim, so their byte count is added unchanged.
        serializedSize += unknownFields.size();
        memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public MessageBuilder newBuilderForType() {
        ProtoMessageBuilder builder = new ProtoMessageBuilder(0);
        builder.items = Collections.emptyList();

        return builder;
    }

    @Override
    public MessageBuilder toBuilder() {
        ProtoMessageBuilder builder = new ProtoMessageBuilder(0);
        builder.items = Collections.emptyList();
        builder.mergeFrom(((ProtoMessage)this));

        return builder;
    }

    @Override
    public void writeTo(CodedOutputStream output) {
        // Called for its side effect: it caches this message's size and, through
        // computeMessageSize, each item's size before any bytes are written.
        getSerializedSize();
        if((bitField0 & 0x1) == 0x1) {
            output.writeInt32(0x1, value);
        }

        for(int i = 0; i < items.size(); ++i) {
            output.writeMessage(0x2, ((ContentState2)items.get(i)));
        }

        output.writeRawBytes(((UnknownFieldSet)unknownFields));
    }

    static {
        // Static initializers run in textual order, so this runs after DEFAULT_INSTANCE exists;
        // the no-argument constructor leaves items null and this supplies the empty list.
        DEFAULT_INSTANCE.value = 0;
        DEFAULT_INSTANCE.items = Collections.emptyList();
    }

    public ProtoMessage() {
        unknownFields = UnknownFieldSet.EMPTY;
    }

    public ProtoMessage(CodedInputStream input, RegistrationMap extensionRegistry) {

        try {
            value = 0;
            items = Collections.emptyList();

            // Bit 0x2 here means items was swapped for a mutable ArrayList; if no field-2 item
            // arrives the shared empty list stays.
            int numberBitField = 0;
            UnknownFieldSetBuilder unknownFieldsBuilder = new UnknownFieldSetBuilder();
            CodedOutputStream unknownFieldsOutput = CodedOutputStream.newInstance(unknownFieldsBuilder, 0x1);

            boolean done = false;

            while(!done) {
                try {
                    try {
                        // Tag 0 marks end of input. A tag joins field number and wire type: 8 is
                        // field 1 as a varint, 0x12 (18) is field 2 as a length-delimited message.
                        int input_s = input.readTag();
                        if(input_s != 0) {
                            if(input_s == 8) {
                                bitField0 |= 0x1;
                                value = input.readInt32();
                                continue;
                            }
                            else if(input_s == 0x12) {
                                if((numberBitField & 0x2) != 0x2) {
                                    items = new ArrayList<Item>();
                                    numberBitField |= 0x2;
                                }

                                items.add(((CodedInputStream)input).readMessage(Item.PARSER, extensionRegistry));
                                continue;
                            } else if(input.skipField(input_s, unknownFieldsOutput)) {
                                continue;
                            }
                        }

                        done = true;

                    } catch(InvalidProtocolBufferException ipbe) {
                        // Attaching this partly built message lets a caller see what was read
                        // before the failure.
                        ipbe.unfinishedMessage = this;
                        throw ipbe;
                    } catch(IOException ioe) {
                        InvalidProtocolBufferException ipbe = new InvalidProtocolBufferException(ioe.getMessage());
                        ipbe.unfinishedMessage = this;
                        throw ipbe;
                    }
                } catch(Throwable throwable) {
                    // The same finishing steps as a normal return run before rethrowing, so the
                    // unfinished message still has a read-only items list and the unknown bytes
                    // collected so far.
                    if((numberBitField & 0x2) == 0x2) {
                        items = Collections.unmodifiableList(items);
                    }

                    try {
                        // A flush failure is ignored; the finally block still captures whatever
                        // bytes were gathered.
                        unknownFieldsOutput.flush();
                    } catch(IOException ioe) {
                    } finally {
                        unknownFields = unknownFieldsBuilder.toByteString();
                    }

                    throw throwable;
                }
            }

            if((numberBitField & 0x2) == 0x2) {
                items = Collections.unmodifiableList(items);
            }

            try {
                unknownFieldsOutput.flush();
            } catch(IOException ioe) {
            } finally {
                unknownFields = unknownFieldsBuilder.toByteString();
            }

        } catch(Throwable throwable) {
            // Rethrows every failure unchanged and undeclared, so InvalidProtocolBufferException
            // escapes although the constructor declares no checked exception.
            throw rethrowUnchecked(throwable);
        }
    }

    /** Throws any throwable, checked or not, without declaring it. */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
