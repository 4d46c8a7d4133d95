/*
 * Stores protobuf fields as parallel arrays of tags and values, filled in order by addField. Each
 * tag packs a field number above three wire-type bits, and the wire type fixes the value's type:
 * Long for varint and fixed64, ByteSequence for length-delimited, a nested store for groups,
 * Integer for fixed32. getSerializedSize and writeTo walk the same entries in insertion order, and
 * equals and hashCode look only at the first count entries. EMPTY is immutable, while stores from
 * newMutableInstance accept additions.
 */
package com.belretec.messenger.support;

import java.util.Arrays;

public final class UnknownFieldStore
{
    /**
     * Shared instance with zero-length arrays and isMutable false, so addField on it throws
     * UnsupportedOperationException.
     */
    public static final UnknownFieldStore EMPTY;
    public int count;
    public boolean isMutable;
    /**
     * -1 marks the size as not yet computed.
     */
    public int memoizedSize;
    public int[] tags;
    public Object[] values;
    
    static {
        EMPTY = new UnknownFieldStore(0, new int[0], new Object[0], false);
    }
    
    /**
     * count must not exceed the array lengths; the given arrays are stored directly rather than
     * copied.
     */
    public UnknownFieldStore(final int count, final int[] tags, final Object[] values, final boolean isMutable) {
        this.memoizedSize = -1;
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.isMutable = isMutable;
    }
    
    /**
     * Starts with room for eight entries; ensureCapacity grows the arrays after that.
     */
    public static UnknownFieldStore newMutableInstance() {
        return new UnknownFieldStore(0, new int[8], new Object[8], true);
    }
    
    /**
     * Sums each entry's encoded size by wire type and stores the total in memoizedSize; once set,
     * later calls return that stored value.
     */
    public final int getSerializedSize() {
        final int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        int n = 0;
        for (int i = 0; i < this.count; ++i) {
            final int tag = this.tags[i];
            // Example: tag 26 (0x1A) gives field 3 and wire type 2.
            final int fieldNumber = tag >>> 3;
            final int wireType = tag & 0x7;
            int fieldSize;
            if (wireType != 0) {
                if (wireType != 1) {
                    if (wireType != 2) {
                        if (wireType == 3) {
                            // A group is framed by a start and an end tag.
                            final int tagsSize = CodedOutput.computeTagSize(fieldNumber) << 1;
                            // The nested store's own size, computed and cached the same way, is
                            // added to the two tag sizes.
                            n = ((UnknownFieldStore)this.values[i]).getSerializedSize() + tagsSize + n;
                            continue;
                        }
                        // Wire types 4, 6 and 7 have no stored form here and throw
                        // IllegalStateException.
                        if (wireType != 5) {
                            final int ignored = ProtocolErrors.code;
                            throw new IllegalStateException(new InvalidWireTypeException("Protocol message tag had invalid wire type."));
                        }
                        ((Integer)this.values[i]).getClass();
                        // Fixed32 size depends only on the field number; the cast above only
                        // checks that the value is an Integer.
                        fieldSize = CodedOutput.computeFixed32Size(fieldNumber);
                    }
                    else {
                        // Length-delimited size depends on the ByteSequence's length as well as
                        // the field number.
                        fieldSize = CodedOutput.computeBytesSize(fieldNumber, (ByteSequence)this.values[i]);
                    }
                }
                else {
                    ((Long)this.values[i]).getClass();
                    // Fixed64 size depends only on the field number; the cast above only checks
                    // that the value is a Long.
                    fieldSize = CodedOutput.computeFixed64Size(fieldNumber);
                }
            }
            else {
                // Varint size depends on the value itself, so the Long is passed in.
                fieldSize = CodedOutput.computeUInt64Size(fieldNumber, (Long)this.values[i]);
            }
            n = fieldSize + n;
        }
        return this.memoizedSize = n;
    }
    
    /**
     * Grows both arrays together to count plus half of count, or to n if that is larger, and never
     * to fewer than eight slots. Example: with count 8 and length 8, n of 9 gives 12 slots.
     */
    public final void ensureCapacity(final int n) {
        final int[] tags = this.tags;
        if (n > tags.length) {
            final int count = this.count;
            int c = n;
            final int n2 = count / 2;
            if ((c = n2 + count) < n) {
                c = n;
            }
            if (c < 8) {
                c = 8;
            }
            this.tags = Arrays.copyOf(tags, c);
            this.values = Arrays.copyOf(this.values, c);
        }
    }
    
    /**
     * Appends the pair after the last entry without validating the tag; only a mutable store
     * accepts it.
     */
    public final void addField(final int n, final Object o) {
        if (this.isMutable) {
            this.ensureCapacity(this.count + 1);
            final int count = this.count;
            this.tags[count] = n;
            this.values[count] = o;
            this.count = count + 1;
            return;
        }
        throw new UnsupportedOperationException();
    }
    
    /**
     * Writes entries in insertion order, choosing the adapter call by wire type with the same
     * mapping getSerializedSize uses; an empty store returns before touching the adapter.
     */
    public final void writeTo(final MultiRoleAdapter multiRoleAdapter) throws OutputException {
        if (this.count == 0) {
            return;
        }
        // Dereferences the adapter so a null one fails here, before any entry is written.
        multiRoleAdapter.getClass();
        for (int i = 0; i < this.count; ++i) {
            final int n = this.tags[i];
            final Object o = this.values[i];
            final int n2 = n >>> 3;
            final int n3 = n & 0x7;
            if (n3 == 0) {
                multiRoleAdapter.writeInt64(n2, (Long)o);
            }
            else {
                if (n3 != 1) {
                    if (n3 != 2) {
                        if (n3 != 3) {
                            if (n3 == 5) {
                                multiRoleAdapter.writeFixed32(n2, (Integer)o);
                            }
                            else {
                                final int ignored = ProtocolErrors.code;
                                // Unlike getSerializedSize, an invalid wire type here throws a
                                // plain RuntimeException wrapping the protocol exception.
                                throw new RuntimeException(new InvalidWireTypeException("Protocol message tag had invalid wire type."));
                            }
                        }
                        else {
                            final CodedOutput output = (CodedOutput)multiRoleAdapter.value;
                            // The nested store is written between tags with wire types 3 and 4 on
                            // the same field number, matching the two tag sizes counted in
                            // getSerializedSize.
                            output.writeTag(n2, 3);
                            ((UnknownFieldStore)o).writeTo(multiRoleAdapter);
                            output.writeTag(n2, 4);
                        }
                    }
                    else {
                        multiRoleAdapter.writeBytes(n2, (ByteSequence)o);
                    }
                    continue;
                }
                multiRoleAdapter.writeFixed64Field(n2, (Long)o);
            }
        }
    }
    
    /**
     * Compares count, then tags, then values with equals, over the first count entries only; spare
     * capacity, isMutable and memoizedSize play no part, so a mutable and an immutable store with
     * the same entries are equal.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof UnknownFieldStore)) {
            return false;
        }
        final UnknownFieldStore set = (UnknownFieldStore)o;
        final int count = this.count;
        if (count == set.count) {
            final int[] tags = this.tags;
            final int[] otherTags = set.tags;
            for (int i = 0; i < count; ++i) {
                if (tags[i] != otherTags[i]) {
                    return false;
                }
            }
            final Object[] values = this.values;
            final Object[] otherValues = set.values;
            final int valueCount = this.count;
            for (int i = 0; i < valueCount; ++i) {
                if (!values[i].equals(otherValues[i])) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
    
    /**
     * Mixes count, the tag sequence and the value hashes over the same entries equals compares, so
     * equal stores hash alike. Example: an empty store gives (527*31 + 17)*31 + 17 = 506991.
     */
    @Override
    public final int hashCode() {
        final int count = this.count;
        final int countHash = (count + 527) * 31;
        final int[] tags = this.tags;
        int valuesHash = 17;
        int tagsHash = 17;
        for (int i = 0; i < count; ++i) {
            tagsHash = tagsHash * 31 + tags[i];
        }
        final int partial = (countHash + tagsHash) * 31;
        final Object[] values = this.values;
        final int valueCount = this.count;
        for (int j = 0; j < valueCount; ++j) {
            valuesHash = valuesHash * 31 + values[j].hashCode();
        }
        return partial + valuesHash;
    }
}
