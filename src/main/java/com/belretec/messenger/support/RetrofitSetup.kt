@file:JvmName("RetrofitSetup")

package com.belretec.messenger.support

import com.google.gson.Gson
import retrofit2.Converter
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

// Retrofit set-up helper, moved here from BindingFactory.kt so that the clients build without the
// rest of that file.

fun newBuilderWithEntry(entry: RetrofitBuilder): Gson {
    // The given builder is changed in place. The returned serializer is a new instance unrelated
    // to it.
    entry.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
    return Gson()
}

/**
 * One link of ServiceFactory's builder chain (written from its calls): adds [factory] to [converters]
 * (the given builder's list), builds [builder] as it stands (the result is not kept, as in
 * ApiServiceProvider) and starts the next builder on [baseUrl].
 */
fun nextBuilder(converters: ArrayList<Converter.Factory>, factory: Converter.Factory, builder: RetrofitBuilder, baseUrl: String): RetrofitBuilder {
    converters.add(factory)
    builder.build()
    return RetrofitBuilder().baseUrl(baseUrl)
}
