package com.norrifen.app.android.lillydoonamesfinderapp.framework.local

import com.belretec.messenger.support.ArticleRemoteDataSource as Px
import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.ArticleDao as t9
import com.belretec.messenger.support.SubResponseTable as w91
import androidx.room.RoomDatabase as wT0
import androidx.sqlite.db.SupportSQLiteDatabase
import com.belretec.messenger.support.ContentWallDao as zg

/**
 * Abstract: a concrete subclass supplies each of the four DAO getters below.
 */
abstract class AppDatabase: wT0() {


    abstract fun getNameDao(): t9
    abstract fun getSettingsDao(): zg
    abstract fun getHistoryDao(): Px
    abstract fun getFavoriteDao(): w91

    /** Called by AppDatabaseDelegate when the file opens: RoomDatabase keeps these two protected. */
    fun onDatabaseOpened(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

}
