package com.belretec.messenger.support

import com.google.gson.Gson as GsonSerializer
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory as CallAdapterFactory

// Retrofit set-up helper, moved here from BindingFactory.kt so that the clients build without the
// rest of that file.

fun newBuilderWithEntry(entry: RetrofitBuilder): GsonSerializer {
    // The given builder is changed in place. The returned serializer is a new instance unrelated
    // to it.
    entry.addCallAdapterFactory(CallAdapterFactory.create())
    return GsonSerializer()
}
