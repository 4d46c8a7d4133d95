package com.belretec.messenger.support

/**
 * Written (in no file): a key with its value, as the add-on screen's category labels
 * (the label and whether it is the chosen one) hold them. Java callers read the fields.
 */
data class KeyValuePair<out K, out V>(@JvmField val key: K, @JvmField val value: V)
