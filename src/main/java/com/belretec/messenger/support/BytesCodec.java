/*
 * Converts between byte arrays and lowercase hex text, and renders a byte sequence as printable
 * text with backslash escapes. decodeHex and encodeHex round-trip any even-length hex string,
 * except that decoding accepts uppercase digits while encoding always emits lowercase.
 */
package com.belretec.messenger.support;

public abstract class BytesCodec {

    public static final ZM STDLIB_CLASS_FINDER = new ZM("StdlibClassFinder", 1);

    public static byte[] decodeHex(String str) {
        // Each byte needs exactly two digits, so an odd length is rejected before any allocation;
        // an empty string yields an empty array.
        if (str.length() % 2 != 0) {
            throw new IllegalArgumentException("Expected a string of even length");
        }
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < str.length(); i += 2) {
            int digit = Character.digit(str.charAt(i), 16);
            int digit2 = Character.digit(str.charAt(i + 1), 16);
            // Character.digit returns -1 for any non-hex character, so one bad digit anywhere
            // aborts the whole decode.
            if (digit == -1 || digit2 == -1) {
                throw new IllegalArgumentException("input is not hexadecimal");
            }
            // High digit times 16 plus low digit: "7f" gives 7*16+15 = 127, and "ff" gives 255,
            // which the byte cast stores as -1.
            bytes[i / 2] = (byte) ((digit * 16) + digit2);
        }
        return bytes;
    }

    public static String encodeHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 255 turns the signed byte into 0..255 so both lookups stay in range; -1
            // becomes 255 and prints as "ff".
            int i = b & 255;
            sb.append("0123456789abcdef".charAt(i / 16));
            sb.append("0123456789abcdef".charAt(i % 16));
        }
        return sb.toString();
    }

    /**
     * Walks bi by index: double quote, single quote and backslash get a backslash prefix,
     * printable ASCII 32..126 is copied as is, and other bytes fall through to a three-digit octal
     * escape.
     */
    public static String escapeBytes(Bi bi) {
        StringBuilder sb = new StringBuilder(bi.size());
        for (int i = 0; i < bi.size(); i++) {
            byte c = bi.c(i);
            if (c != 34) {
                if (c != 39) {
                    if (c != 92) {
                        switch (c) {
                            case 7:
                                sb.append("");
                                continue;
                            case 8:
                                sb.append("");
                                continue;
                            case 9:
                                sb.append("");
                                continue;
                            case 10:
                                sb.append("");
                                continue;
                            case 11:
                                sb.append("");
                                continue;
                            case 12:
                                sb.append("");
                                continue;
                            case 13:
                                sb.append("");
                                continue;
                            default:
                                if (c < 32 || c > 126) {
                                    // Octal escape for non-printable bytes
                                    sb.append('\\');
                                    // Octal digits come from bits 7-6, 5-3 and 2-0 of the low
                                    // byte: 200, stored as -56, has low byte 11001000 and prints
                                    // as \310.
                                    sb.append((char) (((c >>> 6) & 3) + 48));
                                    sb.append((char) (((c >>> 3) & 7) + 48));
                                    sb.append((char) ((c & 7) + 48));
                                    break;
                                } else {
                                    sb.append((char) c);
                                    continue;
                                }
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }
}
