/*
 * Runs one of two Room jobs on SubResponseTable as a Callable that returns Unit. Mode 0 inserts
 * all items. Any other mode deletes every RoomSubResponseItem whose id is not among items. Each
 * job runs in one transaction that commits only if the work finishes without throwing. Otherwise
 * endTransaction in the finally block ends the transaction without committing.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class SubResponseTask implements Callable {
    public final int mode;
    public final SubResponseTable table;
    public final ArrayList items;

    public SubResponseTask(SubResponseTable subResponseTable, ArrayList arrayList, int i) {
        this.mode = i;
        this.table = subResponseTable;
        this.items = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.mode) {
            case 0:
                SubResponseTable subResponseTable = this.table;
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) subResponseTable.database;
                // insertAll runs inside the transaction, so a failure partway through stores none
                // of the items.
                appDatabase_Impl.beginTransaction();
                try {
                    ((RoomEntityInserter) subResponseTable.inserter).insertAll(this.items);
                    // Marking the transaction successful before endTransaction is what makes it
                    // commit, and an exception jumps past this line.
                    appDatabase_Impl.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase_Impl.endTransaction();
                }
            default:
                StringBuilder newBuilderFrom = BindingFactory.newBuilderFrom("DELETE FROM RoomSubResponseItem WHERE id NOT IN (");
                ArrayList arrayList = this.items;
                // The item count goes to appendPlaceholders to build the IN list, so the SQL text
                // changes with the number of ids.
                PlaceholderUtils.appendPlaceholders(arrayList.size(), newBuilderFrom);
                newBuilderFrom.append(")");
                String sb = newBuilderFrom.toString();
                SubResponseTable subResponseTable2 = this.table;
                AppDatabase_Impl appDatabase_Impl2 = (AppDatabase_Impl) subResponseTable2.database;
                SqliteStatementWrapper compileStatement = appDatabase_Impl2.compileStatement(sb);
                Iterator it = arrayList.iterator();
                // SQLite bind indexes start at 1, and the counter follows the list order to match
                // the placeholders.
                int i = 1;
                while (it.hasNext()) {
                    String str = (String) it.next();
                    // A null id is bound as SQL NULL. Under SQL rules, NOT IN is then never true,
                    // so no row is deleted.
                    if (str == null) {
                        compileStatement.bindNull(i);
                    } else {
                        compileStatement.bindString(i, str);
                    }
                    i++;
                }
                // Only the execution runs inside the transaction, because the statement was
                // compiled and bound beforehand.
                appDatabase_Impl2.beginTransaction();
                try {
                    compileStatement.updateRows();
                    appDatabase_Impl2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase_Impl2.endTransaction();
                }
        }
    }
}
