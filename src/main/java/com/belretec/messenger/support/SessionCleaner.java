/*
 * Clears local user data, step by step, as a suspending call. Cookie removal starts first, then
 * the cache, preference map, user prefs and stored credentials are cleared in sequence. The
 * favorites table is cleared last inside a Room transaction.
 */
package com.belretec.messenger.support;

import android.webkit.CookieManager;

import com.belretec.messenger.DixaMessenger;
import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase;

import androidx.room.RoomDatabaseKt;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SessionCleaner {

    public final AppDatabase database;

    public SessionCleaner(AppDatabase database) {
        this.database = database;
    }

    public final Object clearAllData(Continuation $completion) {
        CookieManager cookieManager = CookieManager.getInstance();
        if (cookieManager != null) {
            // Cookie removal is asynchronous and reports to its callback; the steps below do not
            // wait for it.
            cookieManager.removeAllCookies(new RemoveCookiesCallback(1));
        }
        CacheClearer.clear();
        ConcurrentHashMap concurrentHashMap = PreferenceStore.cache;
        // The preference cache may not exist yet, so it is cleared only when it is non-null.
        if (concurrentHashMap != null) {
            concurrentHashMap.clear();
        }
        SessionManager.clearUserPrefs();
        DixaMessenger.clearUserCredentials();
        SubResponseTable favoriteDao = this.database.getFavoriteDao();
        // The favorites are cleared inside a Room transaction that may suspend; $completion
        // resumes the caller once it finishes.
        Object withTransaction = RoomDatabaseKt.withTransaction(favoriteDao.database, new FavoriteClear(6, favoriteDao), $completion);
        // The suspended marker is passed up so the coroutine machinery resumes later; otherwise
        // the work finished at once and Unit is returned.
        return withTransaction == CoroutineSingletons.COROUTINE_SUSPENDED ? withTransaction : Unit.INSTANCE;
    }
}
