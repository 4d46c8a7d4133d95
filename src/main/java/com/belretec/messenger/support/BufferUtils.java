/*
 * Byte-level helpers that work over a chain of segments linked through next. select matches the
 * buffered bytes against an options trie without consuming them. It treats arriving back at the
 * head segment as the end of the data, because the chain loops. Line reading checks the byte
 * before a line break for a carriage return.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public abstract class BufferUtils {
    /**
     * Bytes of "0123456789abcdef", so HEX_DIGITS[11] is 'b'.
     */
    public static final byte[] HEX_DIGITS;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        Intrinsics.e(bytes, "this as java.lang.String).getBytes(charset)");
        HEX_DIGITS = bytes;
    }

    /**
     * Compares bytes[1] through bytes[bytesLimit - 1] with the data from pos on, moving to the
     * next segment whenever pos reaches a segment's limit; bytes[0] is not compared here. It
     * returns false at the first mismatch. The chain must hold bytesLimit - 1 bytes from pos on,
     * because a missing next segment is not treated as a mismatch.
     */
    public static final boolean regionMatches(Segment segment, int pos, byte[] bytes, int bytesLimit) {
        int limit = segment.limit;
        byte[] data = segment.data;
        for (int index = 1; index < bytesLimit; index++) {
            if (pos == limit) {
                segment = segment.next;
                Intrinsics.c(segment);
                byte[] nextData = segment.data;
                pos = segment.pos;
                limit = segment.limit;
                data = nextData;
            }
            if (data[pos] != bytes[index]) {
                return false;
            }
            pos++;
        }
        return true;
    }

    /**
     * newline is the position of the line break, and the returned text is what comes before it.
     * Example: for "ab\r\n", newline is 3 and buffer.I(2) is 13, so "ab" is read and a receives 2
     * rather than 1. With newline 0 the CR check is skipped and an empty line is read.
     */
    public static final String readUtf8Line(Buffer buffer, long newline) {
        Intrinsics.f(buffer, "<this>");
        if (newline > 0) {
            long beforeNewline = newline - 1;
            // Drop a trailing carriage return as well
            if (buffer.I(beforeNewline) == 13) {
                String line = buffer.readString(beforeNewline, Charsets.UTF_8);
                buffer.a(2L);
                return line;
            }
        }
        String line = buffer.readString(newline, Charsets.UTF_8);
        buffer.a(1L);
        return line;
    }

    /**
     * Walks the option trie over the buffered bytes and returns the matched option index,
     * -1 if nothing matches, or -2 when the data ran out and truncated matches are requested.
     */
    public static final int select(Buffer buffer, DiArrayList options, boolean selectTruncated) {
        Intrinsics.f(buffer, "<this>");
        Intrinsics.f(options, "options");
        Segment head = buffer.head;
        // An empty buffer has nothing to match, so the result depends on selectTruncated alone.
        if (head == null) {
            return selectTruncated ? -2 : -1;
        }
        int pos = head.pos;
        int limit = head.limit;
        byte[] data = head.data;
        Segment segment = head;
        // prefixIndex keeps the last option that ended at a node already passed; it is returned
        // when a longer match fails.
        int prefixIndex = -1;
        int triePos = 0;
        outer:
        while (true) {
            // Each trie node starts with two ints: the scan or select count, then the option index
            // that ends at this node, or -1.
            int prefixPos = triePos + 1;
            int[] trie = options.indices;
            int scanOrSelect = trie[triePos];
            triePos += 2;
            int possiblePrefixIndex = trie[prefixPos];
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            // segment is null once the data ended exactly at the previous step. This node's prefix
            // index has already been taken above before the loop stops.
            if (segment == null) {
                break;
            }
            int nextStep;
            int nextPos;
            if (scanOrSelect < 0) {
                // Scan node: a run of bytes that must all match in order
                int trieLimit = (scanOrSelect * -1) + triePos;
                while (true) {
                    nextPos = pos + 1;
                    int value = data[pos] & 255;
                    int nextTriePos = triePos + 1;
                    if (value != trie[triePos]) {
                        return prefixIndex;
                    }
                    boolean scanComplete = nextTriePos == trieLimit;
                    if (nextPos == limit) {
                        Intrinsics.c(segment);
                        segment = segment.next;
                        Intrinsics.c(segment);
                        nextPos = segment.pos;
                        limit = segment.limit;
                        data = segment.data;
                        // Wrapping back to head means the data ended. In the middle of a scan this
                        // jumps to the truncated result; at the end of a scan it only marks
                        // segment as null.
                        if (segment == head) {
                            if (!scanComplete) {
                                break outer;
                            }
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[nextTriePos];
                        break;
                    }
                    pos = nextPos;
                    triePos = nextTriePos;
                }
            } else {
                // Select node: choose one of several possible next bytes
                nextPos = pos + 1;
                int value = data[pos] & 255;
                // A select node lists scanOrSelect candidate bytes followed by the same number of
                // next steps. Example: count 2 with bytes 'a' and 'b', then steps 4 and -9, so a
                // 'b' yields -9.
                int selectLimit = triePos + scanOrSelect;
                while (true) {
                    // No candidate matched, so the longest option seen so far is the answer.
                    if (triePos == selectLimit) {
                        return prefixIndex;
                    }
                    if (value == trie[triePos]) {
                        nextStep = trie[triePos + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.next;
                            Intrinsics.c(segment);
                            nextPos = segment.pos;
                            limit = segment.limit;
                            data = segment.data;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    triePos++;
                }
            }
            // A non-negative step is a finished option index. A negative step is the negated trie
            // position of the next node, so -9 continues at triePos 9.
            if (nextStep >= 0) {
                return nextStep;
            }
            triePos = -nextStep;
            pos = nextPos;
        }
        // Reached only when the data ran out before a decision was made.
        if (selectTruncated) {
            return -2;
        }
        return prefixIndex;
    }
}
