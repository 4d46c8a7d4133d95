package com.norrifen.app.android.lillydoonamesfinderapp.framework.local

import com.belretec.messenger.support.Px
import com.belretec.messenger.support.t9
import com.belretec.messenger.support.w91
import com.belretec.messenger.support.wT0
import com.belretec.messenger.support.zg

/**
 * Abstract: a concrete subclass supplies each of the four DAO getters below.
 */
abstract class AppDatabase: wT0() {


    abstract fun getNameDao(): t9
    abstract fun getSettingsDao(): zg
    abstract fun getHistoryDao(): Px
    abstract fun getFavoriteDao(): w91

}
