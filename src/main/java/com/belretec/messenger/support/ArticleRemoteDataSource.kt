package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase_Impl

/**
 * Written for the build: the DAO of the RoomBookMarksItem table (AppDatabase.getHistoryDao), with
 * the members that code in the build uses.
 */
class ArticleRemoteDataSource(@JvmField val database: AppDatabase_Impl) {
    @JvmField val converter = ContentWallItemConverter()
}
