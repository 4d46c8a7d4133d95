/*
 * Wraps a lazily created OpenHelper for a named database. Nothing is built until getOpenHelper
 * first reads the lazy value, and that method then returns the helper's getDatabase(true) result.
 * close and setWriteAheadLoggingEnabled compare against the uninitialized sentinel first, so
 * neither one forces the helper into existence.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DatabaseHelperWrapper implements SupportDatabase {
    public final Context context;
    public final String databaseName;
    public final DatabaseCallback callback;
    public final boolean readOnly;
    public final SynchronizedLazy database;
    /**
     * Updated on every call whether or not a helper exists yet, so the last requested setting is
     * kept on the wrapper.
     */
    public boolean writeAheadLoggingEnabled;

    public DatabaseHelperWrapper(Context context, String databaseName, DatabaseCallback callback, boolean readOnly) {
        Intrinsics.f(context, "context");
        Intrinsics.f(callback, "callback");
        this.context = context;
        this.databaseName = databaseName;
        this.callback = callback;
        this.readOnly = readOnly;
        this.database = LazyFactory.create(new FactoryDispatcher(1, this));
    }

    @Override
    public final DatabaseHandle getOpenHelper() {
        // The first call creates the helper; later calls reuse the same instance.
        return ((OpenHelper) this.database.getValue()).getDatabase(true);
    }

    @Override
    public final void close() {
        SynchronizedLazy synchronizedLazy = this.database;
        // only touch the helper if it has already been created
        if (synchronizedLazy.value != UninitializedValue.INSTANCE) {
            ((OpenHelper) synchronizedLazy.getValue()).close();
        }
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        SynchronizedLazy synchronizedLazy = this.database;
        if (synchronizedLazy.value != UninitializedValue.INSTANCE) {
            SQLiteOpenHelper openHelper = (OpenHelper) synchronizedLazy.getValue();
            Intrinsics.f(openHelper, "sQLiteOpenHelper");
            openHelper.setWriteAheadLoggingEnabled(enabled);
        }
        this.writeAheadLoggingEnabled = enabled;
    }
}
