package com.belretec.messenger.support

// Written (not in the first commit): the name sign's three name sections as LiveDataObserver (cases 1
// to 3) keeps them, each list replaced by the latest section NameSignActivity's view model holds.
object NameSignCache {
    @JvmField val firstItems = ArrayList<Any?>()
    @JvmField val secondItems = ArrayList<Any?>()
    @JvmField val thirdItems = ArrayList<Any?>()
}
