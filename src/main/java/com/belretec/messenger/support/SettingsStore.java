/*
 * Sets up a settings store. A static DataStore delegate is created once per class load from
 * SettingsStoreConfig.FILE_NAME. Each instance gets the store for its context, wraps its data flow
 * first with a CatchHandler and then with this instance into settingsFlow, and launches
 * InitialLoad on a scope built from the dispatcher. cachedValue starts empty.
 */
package com.belretec.messenger.support;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsStore implements SettingsSource {
    public static final PropertyHolder Companion = new PropertyHolder();
    public static final DatabaseDelegate dataStoreDelegate;
    public final Context context;
    public final CoroutineContext2 dispatcher;
    public final AtomicReference cachedValue;
    public final SwitchingFlow settingsFlow;

    static {
        String fileName = SettingsStoreConfig.FILE_NAME;
        dataStoreDelegate = DataStoreFactory.create(new MultiRoleAdapter(AdapterSources.DEFAULT), fileName);
    }

    public SettingsStore(Context context, CoroutineContext2 dispatcher) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.dispatcher = dispatcher;
        this.cachedValue = new AtomicReference();
        PropertyHolder propertyHolder = Companion;
        propertyHolder.getClass();
        PropertyRef[] properties = PropertyHolder.properties;
        // The delegate resolves its store from the first registered property and the given
        // context. Instances with the same context therefore share one store.
        SuspendTransform data = ((StoreHandle) dataStoreDelegate.getValue(properties[0], context)).getData();
        CatchHandler catchHandler = new CatchHandler(3, null, 1);
        SwitchingFlow basicFlow = new SwitchingFlow(data, catchHandler, 2);
        this.settingsFlow = new SwitchingFlow(basicFlow, this, 9);
        // Launching is the last step, so InitialLoad runs against an instance whose fields are all
        // assigned.
        CoroutineLauncher.launch(ScopeUtils.createScope(dispatcher), null, null, new InitialLoad(this, null), 3);
    }
}
