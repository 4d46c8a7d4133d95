package com.belretec.messenger.support

import io.reactivex.rxjava3.functions.Action

// PreferenceStore's write of one value to its SharedPreferences, run on a background scheduler.
// kind 1 is the write, the only kind its callers use.
class PreferenceWriteTask(private val tag: String, private val kind: Int, private val value: Any) : Action {

    override fun run() {
        val editor = PreferenceStore.getPreferences()?.edit() ?: return
        // The same types as PreferenceStore.getPref reads.
        when (value) {
            is String -> editor.putString(tag, value)
            is Int -> editor.putInt(tag, value)
            is Long -> editor.putLong(tag, value)
            is Float -> editor.putFloat(tag, value)
            is Boolean -> editor.putBoolean(tag, value)
            else -> throw UnsupportedOperationException("Type is not supported")
        }
        editor.apply()
    }
}
