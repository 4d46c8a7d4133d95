/*
 * Reports connectivity into a producer scope by registering a default network callback, then
 * suspends until the scope closes and unregisters that same callback.
 */
package com.belretec.messenger.support

import com.belretec.messenger.support.NetworkMonitor
import com.belretec.messenger.support.NetworkStateCallback
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun NetworkMonitor.onMonitor(scope: ProducerScope<Boolean>) {
  val networkCallback = lazy {
    NetworkStateCallback(scope)
  }
  connectivityManager.registerDefaultNetworkCallback(networkCallback.value)
  scope.awaitClose {
    connectivityManager.unregisterNetworkCallback(networkCallback.value)
  }
}
