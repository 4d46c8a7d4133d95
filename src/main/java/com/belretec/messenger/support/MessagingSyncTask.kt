package com.belretec.messenger.support

import android.content.Context
import android.net.ConnectivityManager
import com.google.firebase.messaging.FirebaseMessaging

// Written: the push client's background sync that AppBroadcastReceiver's kind 4 waits on.
// Offline, it registers that receiver for the next connectivity change, which runs it again once
// and unregisters itself.
class MessagingSyncTask(@JvmField val messaging: FirebaseMessaging) : Runnable {

    /** Whether the device has a connected network now. */
    fun isConnected(): Boolean {
        val manager = messaging.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    override fun run() {
        if (!isConnected()) {
            AppBroadcastReceiver(4, this).registerConnectivityReceiver()
        }
    }
}
