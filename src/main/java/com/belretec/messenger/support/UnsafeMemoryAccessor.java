/*
 * Memory accessor on sun.misc.Unsafe that builds its double, float and boolean reads and writes
 * from the int, long and byte primitives. Doubles and floats travel as their raw IEEE 754 bit
 * patterns through the long and int accessors. Booleans are stored as one byte, and
 * MemoryUtil.bigEndian picks the big- or little-endian byte writer. The variant chosen at
 * construction selects a switch branch, and in every method both branches run the same code.
 */
package com.belretec.messenger.support;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public final int variant;

    public UnsafeMemoryAccessor(Unsafe unsafe, int variant) {
        super(unsafe);
        this.variant = variant;
    }

    @Override
    public final double getDouble(long j, Object obj) {
        switch (variant) {
            case 0:
                // Reinterprets the 8 bytes at the offset as a double with no numeric conversion;
                // for example, the bits 0x3FF0000000000000 read as 1.0.
                return Double.longBitsToDouble(getLong(j, obj));
            default:
                return Double.longBitsToDouble(getLong(j, obj));
        }
    }

    @Override
    public final float getFloat(long j, Object obj) {
        switch (variant) {
            case 0:
                // The same reinterpretation on 4 bytes: the int bits 0x3F800000 read as 1.0f.
                return Float.intBitsToFloat(getInt(j, obj));
            default:
                return Float.intBitsToFloat(getInt(j, obj));
        }
    }

    @Override
    public final boolean getBoolean(long j, Object obj) {
        // reads the byte out of its aligned 4-byte word
        switch (variant) {
            case 0:
                // Example with j = 13: the word is read at 13 & ~3 = 12. Little-endian shifts
                // right by (13 & 3) * 8 = 8 bits, while big-endian shifts by (~13 & 3) * 8 = 16
                // bits, because there the lowest address holds the most significant byte. The cast
                // to byte keeps only the low 8 bits, and any nonzero byte reads as true.
                return MemoryUtil.bigEndian
                        ? (byte) (MemoryUtil.accessor.getInt(~3L & j, obj) >>> (int) ((~j & 3L) << 3)) != 0
                        : (byte) (MemoryUtil.accessor.getInt(~3L & j, obj) >>> (int) ((j & 3L) << 3)) != 0;
            default:
                return MemoryUtil.bigEndian
                        ? (byte) (MemoryUtil.accessor.getInt(~3L & j, obj) >>> (int) ((~j & 3L) << 3)) != 0
                        : (byte) (MemoryUtil.accessor.getInt(~3L & j, obj) >>> (int) ((j & 3L) << 3)) != 0;
        }
    }

    @Override
    public final void putByte(Object obj, long j, byte b) {
        switch (variant) {
            case 0:
                // The byte-order flag picks which MemoryUtil writer stores the byte, matching the
                // byte-order choice in getBoolean.
                if (MemoryUtil.bigEndian) {
                    MemoryUtil.putByteBigEndian(obj, j, b);
                    return;
                } else {
                    MemoryUtil.putByteLittleEndian(obj, j, b);
                    return;
                }
            default:
                if (MemoryUtil.bigEndian) {
                    MemoryUtil.putByteBigEndian(obj, j, b);
                    return;
                } else {
                    MemoryUtil.putByteLittleEndian(obj, j, b);
                    return;
                }
        }
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        switch (variant) {
            case 0:
                // Doubles are stored as their raw 64-bit pattern, so getDouble at the same offset
                // reinterprets those same bits.
                putLong(obj, j, Double.doubleToLongBits(d));
                return;
            default:
                putLong(obj, j, Double.doubleToLongBits(d));
                return;
        }
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        switch (variant) {
            case 0:
                // Floats are stored as their 32-bit pattern through the int writer.
                putInt(Float.floatToIntBits(f), j, obj);
                return;
            default:
                putInt(Float.floatToIntBits(f), j, obj);
                return;
        }
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        switch (variant) {
            case 0:
                // true becomes byte 1 and false becomes byte 0, which getBoolean reads back by
                // testing for nonzero.
                byte b = true != z ? (byte) 0 : (byte) 1;
                if (MemoryUtil.bigEndian) {
                    MemoryUtil.putByteBigEndian(obj, j, b);
                    return;
                } else {
                    MemoryUtil.putByteLittleEndian(obj, j, b);
                    return;
                }
            default:
                byte b2 = true != z ? (byte) 0 : (byte) 1;
                if (MemoryUtil.bigEndian) {
                    MemoryUtil.putByteBigEndian(obj, j, b2);
                    return;
                } else {
                    MemoryUtil.putByteLittleEndian(obj, j, b2);
                    return;
                }
        }
    }
}
