/*
 * Multipurpose holder whose two Object fields mean different things depending on the constructor;
 * each method casts them to the types it needs. transform chains a follow-up task when a result
 * bundle contains google.messenger. resolve dispatches a StatementEntity to an EntityResolver
 * chosen by key, and registerHandler fills that key map. readGservicesValue reads one setting
 * through a shared, cached GservicesState. The IBinder constructor wraps a binder according to its
 * interface descriptor.
 */
package com.belretec.messenger.support;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class MessengerIpcClient implements ResultTransformer {
    // What these hold depends on the constructor that was used.
    public Object first;
    public Object second;

    public MessengerIpcClient(ClientConfig clientConfig, Object obj) {
        this.first = obj;
        this.second = clientConfig;
    }

    @Override
    public Object transform(TaskResult task) {
        MessengerSource messengerSource = (MessengerSource) this.first;
        messengerSource.getClass();
        // A failed task, or a successful one whose bundle lacks google.messenger, is returned
        // unchanged; only a marked result starts a second request built from the bundle in second
        // and continued on the shared executor.
        if (task.isSuccessful()) {
            Bundle bundle = (Bundle) task.getResult();
            if (bundle != null && bundle.containsKey("google.messenger")) {
                return messengerSource.createTask((Bundle) this.second).continueWith(TaskExecutorHolder.EXECUTOR, SharedValue.KIND_17);
            }
            return task;
        }
        return task;
    }

    public EntityValue resolve(EmojiCompatHolder emojiCompatHolder, EntityValue entityValue) {
        Preconditions.checkNotNull(emojiCompatHolder);
        if (entityValue instanceof StatementEntity) {
            StatementEntity statementEntity = (StatementEntity) entityValue;
            ArrayList arguments = statementEntity.arguments;
            HashMap handlers = (HashMap) this.first;
            String key = statementEntity.key;
            // A resolver registered for the key wins; otherwise second serves as the fallback
            // resolver. Values that are not statements are returned unchanged.
            return (handlers.containsKey(key) ? (EntityResolver) handlers.get(key) : (EntityResolver) this.second).evaluate(key, emojiCompatHolder, arguments);
        }
        return entityValue;
    }

    public Object readGservicesValue() {
        // In this role, first holds an AnyType wrapping a Context and second holds the setting
        // key.
        AnyType holder = (AnyType) this.first;
        String str = (String) this.second;
        ContentResolver contentResolver = ((Context) holder.context).getContentResolver();
        GservicesState gservicesState = GservicesHolder.state;
        if (contentResolver == null) {
            gservicesState.getClass();
            throw new IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()");
        }
        Object generation;
        // Every cache read and reset happens under the GservicesState lock, which all callers
        // share.
        synchronized (gservicesState) {
            // First use creates the map, a generation token and a content observer on the
            // Gservices URI; on later calls, a set changed flag clears every map and forces a
            // fresh bulk load.
            if (gservicesState.values == null) {
                gservicesState.changed.set(false);
                gservicesState.values = new HashMap<>(16, 1.0f);
                gservicesState.generation = new Object();
                contentResolver.registerContentObserver(GservicesContract.CONTENT_URI, true, new ChangeObserver(1, gservicesState));
            } else if (gservicesState.changed.getAndSet(false)) {
                gservicesState.values.clear();
                gservicesState.configOverrides.clear();
                gservicesState.userOverrides.clear();
                gservicesState.debugOverrides.clear();
                gservicesState.testOverrides.clear();
                gservicesState.generation = new Object();
                gservicesState.loaded = false;
            }
            // The token is captured so that a value fetched later outside the lock is cached only
            // if no reset happened in between.
            generation = gservicesState.generation;
            // A cached null also counts as a hit, because containsKey is tested rather than the
            // result of get.
            if (gservicesState.values.containsKey(str)) {
                String str2 = (String) gservicesState.values.get(str);
                return str2;
            }
            for (String prefix : gservicesState.prefixes) {
                if (str.startsWith(prefix)) {
                    // Keys under a known prefix are answered from the bulk-loaded values only.
                    if (!gservicesState.loaded) {
                        // One bulk read loads the keys under all prefixes; keys that are also
                        // present in any of the four override maps are removed before the result
                        // is merged into the cache.
                        String[] strArr2 = gservicesState.prefixes;
                        try {
                            gservicesState.helper.getClass();
                            HashMap all = GservicesReader.readAll(contentResolver, strArr2);
                            if (!all.isEmpty()) {
                                Set keySet = all.keySet();
                                keySet.removeAll(gservicesState.configOverrides.keySet());
                                keySet.removeAll(gservicesState.userOverrides.keySet());
                                keySet.removeAll(gservicesState.debugOverrides.keySet());
                                keySet.removeAll(gservicesState.testOverrides.keySet());
                            }
                            if (!all.isEmpty()) {
                                if (gservicesState.values.isEmpty()) {
                                    gservicesState.values = all;
                                } else {
                                    gservicesState.values.putAll(all);
                                }
                            }
                            // loaded is set only after a successful read; a GservicesException
                            // skips this, so the next prefixed lookup retries the bulk load.
                            gservicesState.loaded = true;
                        } catch (GservicesException unused) {
                        }
                        if (gservicesState.values.containsKey(str)) {
                            String str3 = (String) gservicesState.values.get(str);
                            return str3;
                        }
                    }
                    // A prefixed key still missing after the bulk load answers null without a
                    // per-key query.
                    return null;
                }
            }
        }
        String value;
        try {
            gservicesState.helper.getClass();
            // Other keys are queried one at a time, with the key as the selection argument; column
            // 1 of the first row holds the value.
            Cursor cursorQuery = contentResolver.query(GservicesContract.CONTENT_URI, null, null, new String[]{str}, null);
            if (cursorQuery == null) {
                throw new GservicesException("Failed to connect to GservicesProvider");
            }
            try {
                if (cursorQuery.moveToFirst()) {
                    value = cursorQuery.getString(1);
                } else {
                    value = null;
                }
            } catch (Throwable th) {
                // If reading fails, the cursor is still closed, and a failure from close is
                // attached as suppressed before rethrowing.
                try {
                    cursorQuery.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            cursorQuery.close();
        } catch (GservicesException unused2) {
            // A missing provider yields null and caches nothing, so the next call queries again.
            return null;
        }
        if (value != null && value.equals(null)) {
            value = null;
        }
        synchronized (gservicesState) {
            // If the cache was reset since the lookup began, the fetched value is returned but not
            // cached.
            if (generation == gservicesState.generation) {
                gservicesState.values.put(str, value);
            }
        }
        return value;
    }

    public void registerHandler(EntityResolver entityResolver) {
        // The string form of each operator becomes a key, so the resolver is reachable under every
        // operator it lists; a later registration for the same key replaces the earlier one.
        for (ComparisonOperator operator : (ArrayList<ComparisonOperator>) entityResolver.operators) {
            ((HashMap) this.first).put(operator.toString(), entityResolver);
        }
    }

    public MessengerIpcClient(Object obj) {
        this.second = obj;
    }

    public MessengerIpcClient(IBinder iBinder) throws RemoteException {
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        // A platform IMessenger becomes a Messenger in first, and a compat messenger becomes a
        // MessengerParcelable in second; the other field is nulled.
        if ("android.os.IMessenger".equals(interfaceDescriptor) || (interfaceDescriptor != null && interfaceDescriptor.equals("android.os.IMessenger"))) {
            this.first = new Messenger(iBinder);
            this.second = null;
            return;
        }
        if ("com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor) || (interfaceDescriptor != null && interfaceDescriptor.equals("com.google.android.gms.iid.IMessengerCompat"))) {
            this.second = new MessengerParcelable(iBinder);
            this.first = null;
        } else {
            // Any other descriptor, including null, is logged and rejected with RemoteException.
            Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
            throw new RemoteException();
        }
    }

    public MessengerIpcClient() {
    }
}
