package com.belretec.messenger.support

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Written (missing from the tree): the interceptor of PhotoDownloader's client. Nothing tells what
 * else it did, so it hands each request on as it is.
 */
class DownloadInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
