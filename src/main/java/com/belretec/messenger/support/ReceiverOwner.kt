package com.belretec.messenger.support

// Written: the owner that AppBroadcastReceiver's kind 0 tells of each broadcast it gets
// (the intent is not passed on).
fun interface ReceiverOwner {
    fun onBroadcast()
}
