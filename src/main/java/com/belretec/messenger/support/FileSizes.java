/*
 * Holds three static helpers that share no state: byte-size formatting, locating a nested entry in
 * a binary table directory held in a mapped buffer, and starting a suspend function as a
 * coroutine. readMetadata walks a big-endian table directory to one table, then walks that table's
 * entry list to a matching entry. It returns a ViewItem pointing at a little-endian structure at
 * that entry. runSuspended dispatches the first resume of a new coroutine and, if startup throws,
 * reports the failure to the given continuation before rethrowing.
 */
package com.belretec.messenger.support;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.util.Arrays;
import java.util.Locale;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class FileSizes {
    public static final String formatSize(long size) {
        double actualSize;
        // A size of zero is treated as 1.0 so the logarithm is 0 and the scale index is 0, rather
        // than log(0) giving negative infinity.
        if (size == 0L) {
            actualSize = 1.0;
        } else {
            actualSize = (double) size;
        }

        int unitIndex = (int) (Math.log(actualSize) / LogConstants.LOG_BASE) / 10;

        // The scale index chooses the precision: 0 gives no decimals, 1 gives one, and anything
        // higher gives two.
        int decimals = unitIndex == 0 ? 0 : (unitIndex == 1 ? 1 : 2);
        String[] units = new String[]{"", "", "", ""};
        Locale locale = Locale.getDefault();
        String format = BindingFactory.appendStringChar(Strings.builder("%.", decimals, ""), units[unitIndex], 'B');
        // The size is divided by 2^(10*index). For example, index 1 with size 1536 gives 1.5, and
        // index 2 divides by 1048576.
        return String.format(locale, format, Arrays.copyOf(new Object[]{size / Math.pow(2.0, unitIndex * 10)}, 1));
    }

    public static ViewItem readMetadata(MappedByteBuffer byteBuffer) throws IOException {
        // The duplicate shares content with the caller's buffer but has its own position and byte
        // order, so the caller's buffer is left unchanged. Reading starts at the buffer's current
        // position.
        ByteBuffer duplicateBuffer = byteBuffer.duplicate();
        duplicateBuffer.order(ByteOrder.BIG_ENDIAN);
        duplicateBuffer.position(duplicateBuffer.position() + 4);
        // The 16-bit table count is masked to read it as unsigned. A count above 100 skips all
        // parsing and falls through to the IOException.
        int tableCount = ((int) duplicateBuffer.getShort()) & 65535;
        if (tableCount > 100) {
        } else {
            // Skips the remaining 6 header bytes so the next read starts at the first 16-byte
            // table record.
            duplicateBuffer.position(duplicateBuffer.position() + 6);
            int tableIndex = 0;
            long metaOffset = -1L;
            while (true) {
                if (tableIndex >= tableCount) {
                    break;
                }

                int tag = duplicateBuffer.getInt();
                // Each record is a tag, 4 skipped bytes, a 32-bit offset read as unsigned, and 4
                // more skipped bytes.
                duplicateBuffer.position(duplicateBuffer.position() + 4);
                long offset = 4294967295L & ((long) duplicateBuffer.getInt());
                duplicateBuffer.position(duplicateBuffer.position() + 4);
                ++tableIndex;
                // 'meta' table tag
                if (1835365473 != tag) {
                    continue;
                }
                metaOffset = offset;
                break;
            }

            if (metaOffset == -1L) {
            } else {
                // This nets out to an absolute jump to metaOffset within the buffer, not an offset
                // from where reading began.
                duplicateBuffer.position(duplicateBuffer.position() + ((int) (metaOffset - ((long) duplicateBuffer.position()))));
                // Skips 12 bytes of the table header, then reads the unsigned 32-bit entry count.
                duplicateBuffer.position(duplicateBuffer.position() + 12);
                long entryCount = ((long) duplicateBuffer.getInt()) & 4294967295L;
                int i = 0;
                while (true) {
                    if (((long) i) >= entryCount) {
                        break;
                    }

                    int entryTag = duplicateBuffer.getInt();
                    long entryOffset = ((long) duplicateBuffer.getInt()) & 4294967295L;
                    // Each entry is 12 bytes: a tag, an offset relative to the table start, and a
                    // third int that is read only to advance to the next entry.
                    duplicateBuffer.getInt();
                    // 'Emji' or 'emji' entry tag
                    if (1164798569 == entryTag) {
                    } else if (1701669481 != entryTag) {
                        ++i;
                        continue;
                    }

                    duplicateBuffer.position(((int) (metaOffset + entryOffset)));
                    ViewItem res = new ViewItem();
                    // The nested data is little-endian. The order change applies to the duplicate
                    // that is stored in the result.
                    duplicateBuffer.order(ByteOrder.LITTLE_ENDIAN);
                    // The first int is a root offset relative to this position. The vtable sits
                    // the signed int stored at tableStart bytes before it, and its first short is
                    // the vtable size.
                    int rootOffset = duplicateBuffer.getInt(duplicateBuffer.position());
                    int tableStart = duplicateBuffer.position() + rootOffset;
                    res.buffer = duplicateBuffer;
                    res.tableStart = tableStart;
                    res.vtableStart = tableStart - duplicateBuffer.getInt(tableStart);
                    res.vtableSize = ((ByteBuffer) res.buffer).getShort(res.vtableStart);
                    return res;
                }
            }
        }

        // Reached when the table count exceeds 100, no matching table exists, or the table has no
        // matching entry.
        throw new IOException("Cannot read metadata.");
    }

    public static void runSuspended(Function2 function2, Object previousValue, Continuation continuation) {
        try {
            Continuation completion = Coroutines.createCoroutineUnintercepted(function2, previousValue, continuation);
            ResourceDispatch.dispatchResume(Coroutines.intercepted(completion), Unit.INSTANCE, null);
        } catch(Throwable error) {
            // If creating or dispatching throws, the completion receives the failure and the error
            // is still rethrown to the caller.
            continuation.resumeWith(ResultKt.createFailure(error));
            throw error;
        }
    }


}
