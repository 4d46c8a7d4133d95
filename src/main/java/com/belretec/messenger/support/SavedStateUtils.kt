/*
 * Rebuilds a SavedStateHolder from bundles and wraps enum arrays in an entries list. Restoring
 * prefers the key and value lists in the first bundle, pairing them by index, and falls back to
 * copying every entry of the second bundle only when the first is null.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.os.Parcelable

public object SavedStateUtils {

    @JvmField
    public val EMPTY_CHARS: CharArray = CharArray(0)

    @JvmField
    public val EMPTY_CHAR_BUFFER: CharArray = CharArray(0)

    @JvmStatic
    @Suppress("DEPRECATION")
    public fun restoreState(
        restoredState: Bundle?,
        restoredViewModelState: Bundle?
    ): SavedStateHolder {
        if (restoredState == null) {
            if (restoredViewModelState == null) {
                // With both bundles null the holder starts empty.
                return SavedStateHolder()
            }
            val state = HashMap<String, Any?>()
            for (key in restoredViewModelState.keySet()) {
                state[key] = restoredViewModelState.get(key)
            }
            return SavedStateHolder(state)
        }
        // A non-null bundle missing either list, or holding lists of unequal length, is rejected
        // with IllegalStateException.
        val keys: ArrayList<Parcelable> = restoredState.getParcelableArrayList<Parcelable>("keys")
            ?: throw IllegalStateException("Invalid bundle passed as restored state")
        val values: ArrayList<Parcelable> = restoredState.getParcelableArrayList<Parcelable>("values")
            ?: throw IllegalStateException("Invalid bundle passed as restored state")
        check(keys.size == values.size) { "Invalid bundle passed as restored state" }
        val restoredStateMap = mutableMapOf<String, Any?>()
        for (i in keys.indices) {
            // Each key must be a String, or the cast throws.
            restoredStateMap[(keys[i] as String)] = values[i]
        }
        return SavedStateHolder(restoredStateMap)
    }

    @JvmStatic
    public fun <E : Enum<E>> enumEntries(entries: Array<out E>): EnumEntriesList<E> =
        EnumEntriesList(entries)
}
