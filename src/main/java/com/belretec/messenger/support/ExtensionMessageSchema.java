/*
 * Reads, writes, sizes, compares, hashes and merges messages in the MessageSet wire layout, where
 * each entry is a group (field 1) holding a type id (field 2) and a message payload (field 3).
 * Registered types live in the message's extension FieldSet and are looked up through the
 * ExtensionRegistry. Payloads for unregistered type ids are kept as raw bytes in the
 * UnknownFieldSet under tag (typeId << 3) | 2, and writeTo and getSerializedSize turn them back
 * into items. The repeated getClass() calls on the schema fields throw NullPointerException when a
 * field is null, before any cast is done.
 */
package com.belretec.messenger.support;

import java.util.Iterator;
import java.util.Map;

public final class ExtensionMessageSchema implements ProtoSchema {
    public final MessagePrototype defaultInstance;
    public final MapEntryUtil extensionSchema;
    /**
     * True when the default instance is a MutableProto; equality, hashing, sizing and merging
     * touch the extension FieldSet only in that case.
     */
    public final boolean hasExtensions;
    public final UnknownFieldSchema unknownFieldSchema;

    public ExtensionMessageSchema(UnknownFieldSchema unknownFieldSchema, MapEntryUtil mapEntryUtil, MessagePrototype defaultInstance) {
        this.unknownFieldSchema = unknownFieldSchema;
        mapEntryUtil.getClass();
        this.hasExtensions = defaultInstance instanceof MutableProto;
        this.extensionSchema = mapEntryUtil;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public void makeImmutable(Object obj) {
        this.unknownFieldSchema.getClass();
        ((FlexibleDelegate) obj).unknownFields.isMutable = false;
        this.extensionSchema.getClass();
        ((MutableProto) obj).value.makeImmutable();
    }

    @Override
    public boolean isInitialized(Object obj) {
        this.extensionSchema.getClass();
        return ((MutableProto) obj).value.isInitialized();
    }

    @Override
    public boolean isEqual(FlexibleDelegate flexibleDelegate, Object obj) {
        this.unknownFieldSchema.getClass();
        // Unknown fields are compared first, so a mismatch there returns false without comparing
        // extensions.
        if (!flexibleDelegate.unknownFields.equals(((FlexibleDelegate) obj).unknownFields)) {
            return false;
        }
        if (this.hasExtensions) {
            this.extensionSchema.getClass();
            return ((MutableProto) flexibleDelegate).value.equals(((MutableProto) obj).value);
        }
        return true;
    }

    @Override
    public int getSerializedSize(Object obj) {
        this.unknownFieldSchema.getClass();
        UnknownFieldSet unknownFieldSet = ((FlexibleDelegate) obj).unknownFields;
        // -1 marks a size that has not been computed yet; the result is cached in
        // memoizedSerializedSize, so later calls skip the loop.
        int i = unknownFieldSet.memoizedSerializedSize;
        if (i == -1) {
            i = 0;
            for (int i2 = 0; i2 < unknownFieldSet.count; i2++) {
                int i3 = unknownFieldSet.tags[i2];
                ByteSequence bytes = (ByteSequence) unknownFieldSet.objects[i2];
                int itemTagSize = CodedOutput.varintSize(8);
                int bytesSize = bytes.size();
                // Each stored payload is sized as a full MessageSet item: the type id is the
                // stored tag shifted right by 3, and it is passed to SizeUtils with the field-2
                // tag size and the group tag size counted twice, for the start and end tags.
                int typeIdSize = SizeUtils.fieldSize(i3 >>> 3, CodedOutput.varintSize(16), itemTagSize + itemTagSize);
                int messageTagSize = CodedOutput.varintSize(24);
                // Adds the length prefix, the payload and the field-3 tag; a 5-byte payload gives
                // 1 + 5 + 1 = 7 before the SizeUtils term is added.
                i += CodedOutput.varintSize(bytesSize) + bytesSize + messageTagSize + typeIdSize;
            }
            unknownFieldSet.memoizedSerializedSize = i;
        }
        if (!this.hasExtensions) {
            return i;
        }
        this.extensionSchema.getClass();
        FieldSet fieldSet = ((MutableProto) obj).value;
        int i4 = 0;
        MutableMapView mutableMapView = fieldSet.fields;
        // Extension sizes are summed over the array-backed part of the map and then over its
        // overflow entries, so both parts are counted.
        for (int i5 = 0; i5 < mutableMapView.entryList.size(); i5++) {
            i4 += FieldSet.computeEntrySize(mutableMapView.getArrayEntryAt(i5));
        }
        Iterator it = ((Iterable) mutableMapView.overflowEntries()).iterator();
        while (it.hasNext()) {
            i4 += FieldSet.computeEntrySize((Map.Entry) it.next());
        }
        return i + i4;
    }

    @Override
    public int hashCodeOf(FlexibleDelegate flexibleDelegate) {
        this.unknownFieldSchema.getClass();
        int hashCode = flexibleDelegate.unknownFields.hashCode();
        if (!this.hasExtensions) {
            return hashCode;
        }
        this.extensionSchema.getClass();
        // Mixes the two hashes as unknown * 53 + extension fields; unknown hash 2 and field hash 7
        // give 113.
        return ((MutableProto) flexibleDelegate).value.fields.hashCode() + (hashCode * 53);
    }

    @Override
    public Object newInstance() {
        // Asks the default instance's dynamicMethod with code 5 for a DelegatingType and returns
        // its buildPartial() result as the fresh message.
        return ((DelegatingType) ((FlexibleDelegate) this.defaultInstance).dynamicMethod(5, null)).buildPartial();
    }

    @Override
    public void writeTo(Object obj, TypedWrapper typedWrapper) throws WriteException {
        this.extensionSchema.getClass();
        Iterator it = ((MutableProto) obj).value.iterator();
        while (true) {
            MapEntryIterator iterator = (MapEntryIterator) it;
            if (!iterator.hasNext()) {
                break;
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            ExtensionDescriptor descriptor = (ExtensionDescriptor) entry.getKey();
            // Only message-typed extensions can be written as MessageSet items; any other type
            // stops the write with IllegalStateException, after the earlier entries have already
            // been written.
            if (descriptor.type.getJavaType() != JavaType.MESSAGE) {
                throw new IllegalStateException("Found invalid MessageSet item.");
            }
            typedWrapper.writeMessageSetItem(descriptor.number, entry.getValue());
        }
        this.unknownFieldSchema.getClass();
        UnknownFieldSet unknownFieldSet = ((FlexibleDelegate) obj).unknownFields;
        for (int i = 0; i < unknownFieldSet.count; i++) {
            // Stored raw payloads are written after all extensions, using the field number of
            // their stored tag as the type id.
            typedWrapper.writeMessageSetItem(unknownFieldSet.tags[i] >>> 3, unknownFieldSet.objects[i]);
        }
    }

    @Override
    public void mergeFrom(Object obj, byte[] bArr, int i, int i2, DecodeRegisters registers) throws InvalidProtoException {
        FlexibleDelegate flexibleDelegate = (FlexibleDelegate) obj;
        UnknownFieldSet unknownFieldSet = flexibleDelegate.unknownFields;
        // The shared DEFAULT_INSTANCE must not be written to, so a fresh set is attached before
        // parsing can store any unknown payload.
        if (unknownFieldSet == UnknownFieldSet.DEFAULT_INSTANCE) {
            unknownFieldSet = UnknownFieldSet.newInstance();
            flexibleDelegate.unknownFields = unknownFieldSet;
        }
        // Gets the extension FieldSet in a form that setField can change during the parse.
        FieldSet fieldSet = ((MutableProto) obj).ensureExtensionsMutable();
        GeneratedExtension extension = null;
        while (i < i2) {
            i = ArrayDecoders.decodeVarint32(bArr, i, registers);
            int i3 = registers.int1;
            MessagePrototype messagePrototype = this.defaultInstance;
            MapEntryUtil mapEntryUtil = this.extensionSchema;
            ExtensionRegistry extensionRegistry = registers.extensionRegistry;
            // Tag 11 is field 1 with the start-group wire type, which opens a MessageSet item.
            if (i3 == 11) {
                // A MessageSet item group: type id (field 2) and message bytes (field 3).
                int i4 = 0;
                ByteSequence bytes = null;
                while (i < i2) {
                    i = ArrayDecoders.decodeVarint32(bArr, i, registers);
                    int i5 = registers.int1;
                    int i6 = i5 & 7;
                    int i7 = i5 >>> 3;
                    // Field 2 with the varint wire type carries the type id, and that id selects
                    // the extension used for a later field 3.
                    if (i7 == 2) {
                        if (i6 == 0) {
                            i = ArrayDecoders.decodeVarint32(bArr, i, registers);
                            i4 = registers.int1;
                            mapEntryUtil.getClass();
                            extension = extensionRegistry.findExtension(messagePrototype, i4);
                            continue;
                        }
                    } else if (i7 == 3) {
                        // A registered extension has field 3 decoded straight into a message
                        // through its schema; otherwise length-delimited bytes are kept raw.
                        if (extension != null) {
                            i = ArrayDecoders.decodeMessageField(Protobuf.INSTANCE.schemaFor(extension.messageDefaultInstance.getClass()), bArr, i, i2, registers);
                            fieldSet.setField(extension.descriptor, registers.object1);
                            continue;
                        }
                        if (i6 == 2) {
                            i = ArrayDecoders.decodeBytes(bArr, i, registers);
                            bytes = (ByteSequence) registers.object1;
                            continue;
                        }
                    }
                    // Tag 12 closes the group; any other unexpected field inside the item is
                    // skipped.
                    if (i5 == 12) {
                        break;
                    }
                    i = ArrayDecoders.skipField(i5, bArr, i, i2, registers);
                }
                if (bytes != null) {
                    // Raw bytes are stored as a length-delimited unknown field numbered by the
                    // type id, so type id 5 gives tag 42; nothing is stored when the payload was
                    // decoded as an extension.
                    unknownFieldSet.storeField((i4 << 3) | 2, bytes);
                }
            } else if ((i3 & 7) == 2) {
                mapEntryUtil.getClass();
                extension = extensionRegistry.findExtension(messagePrototype, i3 >>> 3);
                if (extension != null) {
                    i = ArrayDecoders.decodeMessageField(Protobuf.INSTANCE.schemaFor(extension.messageDefaultInstance.getClass()), bArr, i, i2, registers);
                    fieldSet.setField(extension.descriptor, registers.object1);
                } else {
                    i = ArrayDecoders.decodeUnknownField(i3, bArr, i, i2, unknownFieldSet, registers);
                }
            } else {
                // Fields of other wire types carry no MessageSet data and are skipped.
                i = ArrayDecoders.skipField(i3, bArr, i, i2, registers);
            }
        }
        // The parse must stop exactly at the limit; ending anywhere other than i2 is reported as a
        // parse failure.
        if (i != i2) {
            throw InvalidProtoException.parseFailure();
        }
    }

    @Override
    public void merge(FlexibleDelegate flexibleDelegate, FlexibleDelegate flexibleDelegate2) {
        // Unknown fields are always merged, while extensions are merged only when this message
        // type carries them.
        SchemaUtil.mergeUnknownFields(this.unknownFieldSchema, flexibleDelegate, flexibleDelegate2);
        if (this.hasExtensions) {
            SchemaUtil.mergeExtensions(this.extensionSchema, flexibleDelegate, flexibleDelegate2);
        }
    }
}
