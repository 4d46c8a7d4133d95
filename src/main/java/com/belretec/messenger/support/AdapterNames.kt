package com.belretec.messenger.support

// The generated JSON adapters' toString, moved here from BindingFactory.kt so that the models
// build without the rest of that file.

/**
 * `length` is only the initial capacity, not a limit.
 */
fun buildAdapterName(length: Int, name: String): String {
    return StringBuilder(length).append("GeneratedJsonAdapter(").append(name).append(')').toString()
}
