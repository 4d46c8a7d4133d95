/*
 * Acts as a property delegate that builds one DataStoreHolder on the first read and returns that
 * same object on every later read. The constructor only stores the name, the optional corruption
 * handler, the migration producer and the scope. The first getValue call, made on a Context, turns
 * these into a SuspendingCollector. The volatile instance field and the lock object give
 * double-checked locking, so concurrent first reads build the holder only once.
 */
package com.belretec.messenger.support;

import android.content.Context;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

public final class DatabaseDelegate {
    /**
     * Written only inside the lock, and volatile so that a thread skipping the lock sees a fully
     * built holder.
     */
    public volatile DataStoreHolder instance;
    public final Object lock;

    public final String name;
    public final FileCorruptionHandler corruptionHandler;
    public final Function1 produceMigrations;
    public final CoroutineScope scope;

    public DatabaseDelegate(String name, FileCorruptionHandler corruptionHandler, Function1 produceMigrations, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.corruptionHandler = corruptionHandler;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
        this.lock = new Object();
    }

    // Lazily creates the store once, guarded by the lock
    public final Object getValue(KProperty property, Object thisRef) {
        // thisRef must be a Context; any other receiver fails this cast before the null checks
        // run.
        Context context = (Context) thisRef;
        Intrinsics.checkNotNullParameter(context, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        DataStoreHolder dataStore = this.instance;
        if (dataStore == null) {
            synchronized (this.lock) {
                // Checked again under the lock because another thread may have built the holder
                // between the first read and entering this block.
                if (this.instance == null) {
                    Context applicationContext = context.getApplicationContext();
                    DataCorruptionHandler handler = this.corruptionHandler;
                    Function1 signal = this.produceMigrations;
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    // The migration producer runs once, with the application context, when the
                    // holder is first built.
                    List danglingSignals = (List) signal.invoke(applicationContext);
                    CoroutineScope lastEvents = this.scope;
                    SwitchingLambda producemigrations = new SwitchingLambda(applicationContext, 0, this);
                    Intrinsics.checkNotNullParameter(danglingSignals, "migrations");
                    DelegatingLambda migrationsProvider = new DelegatingLambda(20, producemigrations);
                    // With no corruption handler given, a MergedHandler is used as the default.
                    DataCorruptionHandler skipValue = handler == null ? new MergedHandler(27) : handler;
                    List buildMutator = ListUtils.buildList(new ListEmitterContinuation(danglingSignals, null));
                    SuspendingCollector collector = new SuspendingCollector(migrationsProvider, buildMutator, skipValue, lastEvents);
                    this.instance = new DataStoreHolder(collector);
                }
                dataStore = this.instance;
                Intrinsics.checkNotNull(dataStore);
            }
        }
        return dataStore;
    }
}
