/*
 * Encodes strings to UTF-8, measures their encoded size and checks byte ranges for valid UTF-8.
 * encodedLength predicts how many bytes encodeUtf8 writes, and both reject unpaired surrogates
 * with Utf8Exception. Validation runs through the shared PROCESSOR; partialCodePoint and
 * partialHashTwoBytes pack the bytes of a sequence cut off at a range end into one int, or give -1
 * when they cannot be valid.
 */
package com.belretec.messenger.support;

public abstract class Utf8Utils {
    public static final Utf8Processor PROCESSOR;

    static {

        if (UnsafeMemory.isAvailable && UnsafeMemory.isAligned) {
            int i = PlatformInfo.version;
        }

        PROCESSOR = new Utf8Processor(6);
    }

    /**
     * bytes[i - 1] is the lead byte and end - i the count after it, which must be 0, 1 or 2, else
     * the assertion fails; the bytes are XORed together with the second and third shifted by 8 and
     * 16.
     */
    public static int partialCodePoint(byte[] bytes, int i, int end) {
        int b = bytes[i - 1];
        int i3 = end - i;
        if (i3 != 0) {
            if (i3 == 1) {
                return partialHashTwoBytes(b, bytes[i]);
            }
            if (i3 != 2) {
                throw new AssertionError();
            }
            byte b2 = bytes[i];
            byte b3 = bytes[i + 1];
            if (b > -12 || b2 > -65 || b3 > -65) {
                return -1;
            }
            return (b2 << 8) ^ b ^ (b3 << 16);
        } else if (b > -12) {
            return -1;
        }
        return b;
    }

    public static int encodeUtf8(String sequence, byte[] bytes, int offset, int size) {
        int length = sequence.length();
        int i2 = offset + size;
        int i3 = 0;
        // ASCII fast path: one byte per char until a non-ASCII char or the end of the room;
        // all-ASCII input that fits returns here.
        while (i3 < length) {
            int index = i3 + offset;
            if (index >= i2) {
                break;
            }
            char charAt = sequence.charAt(i3);
            if (charAt >= 128) {
                break;
            }
            bytes[index] = (byte) charAt;
            i3++;
        }
        if (i3 == length) {
            return offset + length;
        }
        int i5 = offset + i3;
        for (int i6 = i3; i6 < length; i6++) {
            char charAt3 = sequence.charAt(i6);
            if (charAt3 < 128 && i5 < i2) {
                bytes[i5] = (byte) charAt3;
                i5++;
            } else if (charAt3 < 2048 && i5 <= i2 - 2) {
                int i7 = i5 + 1;
                bytes[i5] = (byte) ((charAt3 >>> 6) | 960);
                bytes[i7] = (byte) ((charAt3 & '?') | 128);
                i5 += 2;
            } else if ((charAt3 < 55296 || charAt3 > 57343) && i5 <= i2 - 3) {
                int i8 = i5 + 1;
                bytes[i5] = (byte) ((charAt3 >>> '\f') | 480);
                int i9 = i8 + 1;
                bytes[i8] = (byte) ((63 & (charAt3 >>> 6)) | 128);
                bytes[i9] = (byte) ((charAt3 & '?') | 128);
                i5 = i9 + 1;
            } else if (i5 <= i2 - 4) {
                int i10 = i6 + 1;
                if (i10 != sequence.length()) {
                    char charAt4 = sequence.charAt(i10);
                    if (Character.isSurrogatePair(charAt3, charAt4)) {
                        int codePoint = Character.toCodePoint(charAt3, charAt4);
                        bytes[i5] = (byte) ((codePoint >>> 18) | 240);
                        bytes[i5 + 1] = (byte) (((codePoint >>> 12) & 63) | 128);
                        bytes[i5 + 2] = (byte) (((codePoint >>> 6) & 63) | 128);
                        bytes[i5 + 3] = (byte) ((codePoint & 63) | 128);
                        i5 += 4;
                        i6 = i10;
                        continue;
                    }
                    i6 = i10;
                }
                // Reached by a surrogate with no valid partner, reported as malformed text.
                throw new Utf8Exception(i6 - 1, length);
            } else {
                // Out of room: a broken surrogate is still reported as Utf8Exception, any other
                // char as ArrayIndexOutOfBoundsException.
                if (charAt3 >= 55296 && charAt3 <= 57343) {
                    int i11 = i6 + 1;
                    if (i11 == sequence.length() || !Character.isSurrogatePair(charAt3, sequence.charAt(i11))) {
                        throw new Utf8Exception(i6, length);
                    }
                }
                throw new ArrayIndexOutOfBoundsException(new StringBuilder(37).append("Failed writing ").append(charAt3).append(" at index ").append(i5).toString());
            }
        }
        return i5;

    }

    public static int encodedLength(String sequence) {
        int length = sequence.length();
        int i = 0;
        while (i < length && sequence.charAt(i) < 128) {
            i++;
        }
        int i2 = length;
        while (i < length) {
            char charAt = sequence.charAt(i);
            if (charAt < 2048) {
                // Adds 1 when the char exceeds 127, since 127 - c is then negative and its sign
                // bit shifts down to 1; 'é' (233) counts 2 bytes in all.
                i2 += (127 - charAt) >>> 31;
                i++;
            } else {
                int length2 = sequence.length();
                int i3 = 0;
                while (i < length2) {
                    char charAt2 = sequence.charAt(i);
                    if (charAt2 < 2048) {
                        i3 += (127 - charAt2) >>> 31;
                    } else {
                        // Chars of 2048 and up add 2 to their base 1; a surrogate pair adds 2 and
                        // skips its low half, giving 4, while codePointAt below 65536 marks an
                        // unpaired surrogate.
                        i3 += 2;
                        if (charAt2 >= 55296 && charAt2 <= 57343) {
                            if (Character.codePointAt(sequence, i) < 65536) {
                                throw new Utf8Exception(i, length2);
                            }
                            i++;
                        }
                    }
                    i++;
                }
                i2 += i3;
            }
        }
        // A total below the char count means the int wrapped; the message adds 2^32 back to show
        // the true size.
        if (i2 >= length) {
            return i2;
        }
        throw new IllegalArgumentException(new StringBuilder(54).append("UTF-8 length does not fit in int: ").append(i2 + 4294967296L).toString());
    }

    public static boolean isValidUtf8(byte[] bytes, int start, int end) {
        Utf8Processor processor = PROCESSOR;
        processor.getClass();
        // Starts from state 0; a result of 0 means the range holds only complete, valid sequences.
        return Utf8Processor.validate(0, start, end, bytes) == 0;

    }

    public static int partialHashTwoBytes(int b1, int b2) {
        // -1 when either byte is above the bound for its position, otherwise b1 packed with b2
        // shifted left 8.
        if (b1 > -12 || b2 > -65) {
            return -1;
        }
        return b1 ^ (b2 << 8);
    }
}
