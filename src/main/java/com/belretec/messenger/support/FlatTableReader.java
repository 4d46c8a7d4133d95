/*
 * Reads one indexed entry from a binary table that the source holds in a ByteBuffer, finding each
 * field through a vtable of offsets. initAccessor places a per-thread cursor on the entry.
 * codepointCount and codepointAt then read field slot 16 as a length-prefixed int vector, and
 * toString adds slot 4 in hex. Every public call re-runs initAccessor on that shared cursor, so a
 * result must be read before another reader on the same thread moves the cursor.
 */
package com.belretec.messenger.support;

import java.nio.ByteBuffer;

public final class FlatTableReader {
    public volatile int cache = 0;
    public final int index;
    public final EmojiCompatHolder source;
    /**
     * Holds one cursor per thread so that no cursor is allocated per call; each reader on a thread
     * reuses the same cursor.
     */
    public static final ThreadLocal localTable = new ThreadLocal();

    public FlatTableReader(EmojiCompatHolder emojiCompatHolder, int i) {
        this.source = emojiCompatHolder;
        this.index = i;
    }

    public final int codepointAt(int i) {
        FlatTable initAccessor = initAccessor();
        // A slot offset of 0 means the field is absent, so the method returns 0.
        int offset = initAccessor.offset(16);
        if (offset != 0) {
            ByteBuffer buffer = (ByteBuffer) initAccessor.bb;
            int position = offset + initAccessor.pos;
            // Vector data starts 4 bytes past the length word, and entry i sits i*4 bytes after
            // that start; for example, i=2 reads 8 bytes in. The index i must be below
            // codepointCount and isn't checked here.
            return buffer.getInt((i * 4) + (buffer.getInt(position) + position + 4));
        }
        return 0;
    }

    public final int codepointCount() {
        FlatTable initAccessor = initAccessor();
        int offset = initAccessor.offset(16);
        if (offset != 0) {
            int position = offset + initAccessor.pos;
            // The stored int is an offset relative to its own position; the int found at the
            // target is the vector length.
            int vectorPosition = ((ByteBuffer) initAccessor.bb).getInt(position) + position;
            return ((ByteBuffer) initAccessor.bb).getInt(vectorPosition);
        }
        return 0;
    }

    // Points the thread's reusable cursor at this entry of the source's table vector.
    public final TableCursor initAccessor() {
        ThreadLocal threadLocal = localTable;
        TableCursor tableCursor = (TableCursor) threadLocal.get();
        if (tableCursor == null) {
            tableCursor = new TableCursor();
            threadLocal.set(tableCursor);
        }
        ViewItem viewItem = (ViewItem) this.source.viewItem;
        // When the source table has no slot 6, the cursor is returned as it was left by its
        // previous use.
        int offset = viewItem.offset(6);
        if (offset != 0) {
            int position = offset + viewItem.pos;
            int vectorStart = ((ByteBuffer) viewItem.bb).getInt(position) + position + 4;
            int entry = (this.index * 4) + vectorStart;
            // Each vector element is also relative: the int read at entry is added to entry to
            // find the table.
            int tablePosition = ((ByteBuffer) viewItem.bb).getInt(entry) + entry;
            ByteBuffer buffer = (ByteBuffer) viewItem.bb;
            tableCursor.bb = buffer;
            if (buffer != null) {
                tableCursor.pos = tablePosition;
                // The table's first int is subtracted from its position to find its vtable, whose
                // first short is the vtable size that later offset lookups rely on.
                int vtableStart = tableCursor.vtableStart = tablePosition - buffer.getInt(tablePosition);
                tableCursor.vtableSize = ((ByteBuffer) tableCursor.bb).getShort(vtableStart);
            } else {
                tableCursor.pos = 0;
                tableCursor.vtableStart = 0;
                tableCursor.vtableSize = 0;
            }
        }
        return tableCursor;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("");
        FlatTable initAccessor = initAccessor();
        int offset = initAccessor.offset(4);
        sb.append(Integer.toHexString(offset != 0 ? ((ByteBuffer) initAccessor.bb).getInt(offset + initAccessor.pos) : 0));
        sb.append(", codepoints:");
        int codepointCount = codepointCount();
        for (int i = 0; i < codepointCount; i++) {
            sb.append(Integer.toHexString(codepointAt(i)));
            sb.append(" ");
        }
        return sb.toString();
    }
}
