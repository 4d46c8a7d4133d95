/*
 * Parses, sizes and writes a message with one repeated field, number 1, whose elements are nested
 * VersionInfo messages. Fields it does not recognize are kept as raw bytes and written back
 * unchanged after the items. The parsing constructor fills items and unknownFields from a
 * CodedInput. getSerializedSize computes the byte count once and caches it, and writeTo relies on
 * that count before it emits each item and then the preserved bytes. Builders of type TL0 start
 * with an empty item list, and asBuilder and toBuilder also merge this message into them.
 */
package com.belretec.messenger.support;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemListMessage extends LiteMessage {
    public static final MessageParser FACTORY = new MessageParser(28);
    public static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    /**
     * -1 means not yet checked and 1 means initialized; isInitialized only ever stores 1, so the 0
     * branch is taken only if some other code stores 0.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Cached result of getSerializedSize; -1 marks it as not computed yet.
     */
    public int memoizedSize = -1;
    public final ByteSequence unknownFields;
    /**
     * Nested messages read from field 1; after parsing it is either an unmodifiable list or the
     * shared empty list when the field never appeared.
     */
    public List items;

    static {
        // The shared default has no items, so the size and write loops do nothing for it.
        DEFAULT_INSTANCE.items = Collections.emptyList();
    }

    public ItemListMessage() {
        this.unknownFields = ByteSequence.EMPTY;
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int itemsSize = 0;
        for (int i = 0; i < items.size(); ++i) {
            // Each element is counted as field 1 with its tag, length prefix and body. Example:
            // two items reported as 7 and 4 bytes plus 3 unknown bytes give 14, which is stored so
            // later calls return it at once.
            itemsSize += CodedOutput.computeMessageSize(1, (BaseMessage) items.get(i));
        }
        return this.memoizedSize = unknownFields.size() + itemsSize;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        TL0 builder = new TL0(2);
        builder.items = Collections.emptyList();
        return builder;
    }

    @Override
    public final MessageBuilder asBuilder() {
        TL0 builder = new TL0(2);
        builder.items = Collections.emptyList();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutput codedOutput) {
        // Fills the size cache before any bytes are written; the returned value is not needed
        // here.
        this.getSerializedSize();
        for (int i = 0; i < items.size(); ++i) {
            codedOutput.writeMessage(1, (BaseMessage) items.get(i));
        }
        // Unknown fields are written last, after all items, so they round-trip unchanged.
        codedOutput.writeRawBytes(unknownFields);
    }

    public final TL0 toBuilder() {
        TL0 builder = new TL0(2);
        builder.items = Collections.emptyList();
        builder.mergeFrom(this);
        return builder;
    }

    public ItemListMessage(CodedInput input, RegistrationMap registry) {
        try {
            // Starts with the shared empty list, so a message with no field-1 entries allocates no
            // list.
            items = Collections.emptyList();
            ByteOutput unknownFieldsOutput = new ByteOutput();
            CodedOutput unknownFieldsCodedOutput = CodedOutput.newInstance(unknownFieldsOutput, 1);
            boolean done = false;
            boolean itemsMutable = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    // A tag of 0 means the input has ended.
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // A growable ArrayList is created only when the first element arrives.
                        if (!itemsMutable) {
                            items = new ArrayList<>();
                            itemsMutable = true;
                        }
                        items.add(input.readMessage(VersionInfo.PARSER, registry));
                    } else if (!input.skipField(tag, unknownFieldsCodedOutput)) {
                        done = true;
                    }
                }
            } catch (ProtocolParseException e) {
                // The partly filled message is attached to the exception so a caller can see what
                // was read before the failure.
                e.unfinishedMessage = this;
                throw e;
            } catch (IOException e) {
                // A plain I/O error becomes the parse exception type and also carries the partial
                // message.
                ProtocolParseException exception = new ProtocolParseException(e.getMessage());
                exception.unfinishedMessage = this;
                throw exception;
            } finally {
                // This runs on success and on failure, so items is never left as a mutable list.
                if (itemsMutable) {
                    items = Collections.unmodifiableList(items);
                }
                try {
                    // A flush failure is ignored, and unknownFields is still set from whatever
                    // reached the buffer.
                    unknownFieldsCodedOutput.flush();
                } catch (IOException e) {
                } finally {
                    unknownFields = unknownFieldsOutput.toByteSequence();
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the throwable unchanged, which lets checked exceptions escape a constructor
            // that declares none.
            throw sneakyThrow(thrown);
        }
    }

    public ItemListMessage(TL0 builder) {
        this.unknownFields = builder.unknownFields;
    }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
