/*
 * Checks that SessionCleaner.clearAllData, run on the app database built the way the app builds
 * it, removes the user's access token and every favorite row while other prefs stay. The test
 * points PreferenceStore at the test context with an empty cache, stores one user pref and one app
 * pref, and inserts one favorite row with raw SQL. It then runs the cleaner and reads all three
 * back.
 */
package com.belretec.messenger.support

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/** Logout (the graph's SessionCleaner) on the database as the graph builds it. */
@RunWith(RobolectricTestRunner::class)
class SessionCleanerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** ServiceFactory's recipe for the database (kind 0, index 3). */
    private fun graphDatabase(): AppDatabase {
        // The file name, migrations and flags match the graph's recipe, so the cleaner runs on the
        // same schema the app uses.
        val builder = DatabaseBuilders.databaseBuilder(context, AppDatabase::class.java, "norrifen_add_database")
        builder.addMigrations(*DatabaseMigrations.migration)
        builder.requireMigration = false
        builder.allowDestructiveMigrationOnDowngrade = true
        return builder.build()
    }

    private fun favorites(db: AppDatabase) =
        db.openHelper.writableDatabase.query("SELECT COUNT(*) FROM RoomSubResponseItem").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun logoutForgetsTheUserAndEmptiesTheFavoritesButKeepsTheAppsOwnPrefs() {
        PreferenceStore.contextRef = WeakReference(context)
        // A new cache, so values left by earlier tests can't answer the reads below.
        PreferenceStore.cache = ConcurrentHashMap()
        PreferenceStore.putPref("token-1", "user_access_token")
        PreferenceStore.putPref("3", "app_opening")
        val db = graphDatabase()
        // Only the id and syncTime columns are filled, and the row counts as one favorite.
        db.openHelper.writableDatabase.execSQL("INSERT INTO RoomSubResponseItem (id, syncTime) VALUES (?, ?)", arrayOf<Any>("s1", 1L))
        assertEquals(1, favorites(db))

        // runBlocking waits until clearAllData has returned.
        runBlocking { SessionCleaner(db).clearAllData() }

        // The token reads back as the given default, while the app's own app_opening pref still
        // holds "3".
        assertEquals("", PreferenceStore.getPref("", "user_access_token"))
        assertEquals("3", PreferenceStore.getPref("", "app_opening"))
        assertEquals(0, favorites(db))
        db.close()
    }
}
