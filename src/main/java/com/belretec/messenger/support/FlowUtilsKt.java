package com.belretec.messenger.support;

import android.database.Cursor;

import java.io.Closeable;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;
import kotlin.jvm.internal.Intrinsics;

public abstract class FlowUtilsKt {

    public static final DeferredError noValue;

    static {
        noValue = new DeferredError("NO_VALUE", 3);
    }

    /**
     * Fills in defaults from the mask bits: bit 1 forces replay to 0, bit 4 forces SUSPEND, and
     * extra buffer capacity is always 0. For example, mask 5 yields (0, 0, SUSPEND) whatever
     * replay and strategy were passed.
     */
    public static SharedFlowEmitter createSharedFlow$default(int replay, int mask, OverflowStrategy strategy) {
        return createSharedFlow((mask & 1) != 0 ? 0 : replay, 0, (mask & 4) != 0 ? OverflowStrategy.SUSPEND : strategy);
    }

    public static final SharedFlowEmitter createSharedFlow(int replay, int extraBufferCapacity, OverflowStrategy strategy) {
        int capacity;
        if (replay < 0) {
            throw new IllegalArgumentException(ErrorFactory.appendValue(replay, "replay cannot be negative, but was ").toString());
        }
        if (extraBufferCapacity < 0) {
            throw new IllegalArgumentException(ErrorFactory.appendValue(extraBufferCapacity, "extraBufferCapacity cannot be negative, but was ").toString());
        }
        // Any strategy other than SUSPEND requires at least one buffered slot, so replay 0 with
        // extra 0 and such a strategy throws.
        if (replay <= 0 && extraBufferCapacity <= 0 && strategy != OverflowStrategy.SUSPEND) {
            throw new IllegalArgumentException(("replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy " + strategy).toString());
        }
        // Example: replay Integer.MAX_VALUE with extra 1 wraps to a negative sum and becomes a
        // capacity of Integer.MAX_VALUE.
        int total = extraBufferCapacity + replay;
        // An overflowing sum means an unbounded buffer
        if (total >= 0) {
            capacity = total;
        } else {
            capacity = Integer.MAX_VALUE;
        }
        return new SharedFlowEmitter(replay, capacity, strategy);
    }

    /**
     * Maps a growing index onto the array by masking with length minus 1, which wraps correctly
     * only when the length is a power of two. For example, length 8 and index 10 write slot 2.
     */
    public static final void setSlot(Object[] slots, long index, Object value) {
        slots[((int) index) & (slots.length - 1)] = value;
    }

    public static final SuspendTransform fuseFlow(FusibleFlow flow, ExecutionContext context, int capacity, OverflowStrategy onBufferOverflow) {
        boolean isDefaultCapacity;
        // Only capacity 0 or -3 together with SUSPEND returns the flow unchanged. Any other
        // capacity or strategy wraps it in a BufferedFlow that also carries the context.
        if (capacity != 0 && capacity != -3) {
            isDefaultCapacity = false;
        } else {
            isDefaultCapacity = true;
        }
        if (!isDefaultCapacity || onBufferOverflow != OverflowStrategy.SUSPEND) {
            return new BufferedFlow(capacity, onBufferOverflow, context, flow);
        }
        return flow;
    }

    public static LazyProvider createFlowForClass(BaseFragment baseFragment, TypeReference2 clazz, KoinContainer scope) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(scope, "scope");
        // The fragment goes into the adapter unchecked; only clazz and scope are null-checked
        // before the factory wraps the adapter with the scope.
        final MultiRoleAdapter evt = new MultiRoleAdapter(clazz, null, baseFragment, null);
        return new ScopedViewModelFactory(scope, evt);
    }

    /**
     * Reads the cursor from its current position to the end and neither rewinds nor closes it.
     * Each row becomes a ForeignKeyEntry built from two ints and two strings, and a null string
     * fails its not-null check. The entries come back sorted.
     */
    public static final List readForeignKeys(Cursor cursor) {
        int columnIndex = cursor.getColumnIndex("");
        int columnIndex2 = cursor.getColumnIndex("seq");
        int columnIndex3 = cursor.getColumnIndex("from");
        int columnIndex4 = cursor.getColumnIndex("");
        StringList foreignKeys = new StringList();
        while (cursor.moveToNext()) {
            int id = cursor.getInt(columnIndex);
            int seq = cursor.getInt(columnIndex2);
            String from = cursor.getString(columnIndex3);
            Intrinsics.checkNotNullExpressionValue(from, "cursor.getString(fromColumnIndex)");
            String str = cursor.getString(columnIndex4);
            Intrinsics.checkNotNullExpressionValue(str, "cursor.getString(toColumnIndex)");
            foreignKeys.add(new ForeignKeyEntry(from, str, id, seq));
        }
        return CollectionsUtil.sorted(ListUtils.build(foreignKeys));
    }

    public static final SqlIndex readIndexInfo(DatabaseHandle database, String indexName, boolean unique) {
        Cursor query;
        SqlIndex sqlIndex = null;
        Closeable closeable = (Closeable) database.query(("PRAGMA index_xinfo(`" + indexName + "`)"));
        try {
            query = (Cursor) closeable;
            int columnIndex = query.getColumnIndex("seqno");
            int columnIndex2 = query.getColumnIndex("");
            int columnIndex3 = query.getColumnIndex("name");
            int columnIndex4 = query.getColumnIndex("desc");
            // Without all expected columns no index description is returned
            if (columnIndex != -1) {
                if (columnIndex2 != -1) {
                    if (columnIndex3 != -1) {
                        if (columnIndex4 != -1) {
                            TreeMap treeMap = new TreeMap();
                            TreeMap treeMap2 = new TreeMap();
                            while (query.moveToNext()) {
                                // Rows whose value in the second looked-up column is negative are
                                // skipped.
                                if (query.getInt(columnIndex2) < 0) {
                                    continue;
                                } else {
                                    // Both maps are keyed by seqno, so columns and their orders
                                    // come out in seqno order whatever order the rows arrive in,
                                    // and the two lists stay aligned.
                                    int i = query.getInt(columnIndex);
                                    String str = query.getString(columnIndex3);
                                    // A positive desc value records DESC for that column.
                                    String order = query.getInt(columnIndex4) > 0 ? "DESC" : "";
                                    Integer valueOf = i;
                                    Intrinsics.checkNotNullExpressionValue(str, "columnName");
                                    treeMap.put(valueOf, str);
                                    treeMap2.put(Integer.valueOf(i), order);
                                }
                            }
                            Collection values = treeMap.values();
                            Intrinsics.checkNotNullExpressionValue(values, "columnsMap.values");
                            List columns = CollectionsUtil.toList(values);
                            Collection values2 = treeMap2.values();
                            Intrinsics.checkNotNullExpressionValue(values2, "ordersMap.values");
                            sqlIndex = new SqlIndex(indexName, unique, columns, CollectionsUtil.toList(values2));
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // On any failure the cursor is closed with the error attached and the error is
            // rethrown. The normal path closes it with no error and returns null when an expected
            // column was absent.
            try {
                throw th;
            } finally {
                CloseableUtils.closeFinally(closeable, th);
            }
        }
        CloseableUtils.closeFinally(closeable, null);
        return sqlIndex;
    }
}
