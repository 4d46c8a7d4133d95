/*
 * Room database base class: four abstract getters hand out the data-access objects, and
 * onDatabaseOpened stores the opened SQLite connection and starts invalidation tracking on it.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.framework.local

import com.belretec.messenger.support.ArticleRemoteDataSource
import com.belretec.messenger.support.SubResponseTable
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.belretec.messenger.support.ContentWallDao

abstract class AppDatabase: RoomDatabase() {


    abstract fun getNameDao(): ArticleDao
    abstract fun getSettingsDao(): ContentWallDao
    abstract fun getHistoryDao(): ArticleRemoteDataSource
    abstract fun getFavoriteDao(): SubResponseTable

    /** Called by AppDatabaseDelegate when the file opens: RoomDatabase keeps these two protected. */
    fun onDatabaseOpened(db: SupportSQLiteDatabase) {
        mDatabase = db
        // Tracking starts on the connection just stored, so both refer to the same open file.
        internalInitInvalidationTracker(db)
    }

}
