/*
 * Forwards each value given to transform straight to the observer's process call.
 */
package com.belretec.messenger.support

class DataCollector(private val observer: ChangeAddressObserver) {
    suspend fun transform(value: Transformer) {
        observer.process(value)
    }
}
