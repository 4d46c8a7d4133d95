/*
 * Runs as a WorkManager coroutine job that fetches the current subscription from the shop API and
 * redraws the subscription widgets with the result. doWork builds several Retrofit clients,
 * attaches an OkHttp client with 60-second timeouts and an interceptor built from the app context
 * to the shop client, and hands the resulting service to a repository that SubscriptionFetcher
 * queries. The fetch result decides what is stored under the shared preference key
 * WIDGET_SUBSCRIPTION_LAST_API_DATA and what SubscriptionWidgetUpdater draws. The time of the
 * attempt is then stored under WIDGET_SUBSCRIPTION_LAST_API_CALL. Any throwable from the fetch
 * path is caught and printed, and the job reports success either way.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.widgets.subscription

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.belretec.messenger.support.AuthHeaderInterceptor as ContextInterceptor
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import com.belretec.messenger.support.FailureResult
import retrofit2.converter.gson.GsonConverterFactory
import com.google.gson.Gson
import com.belretec.messenger.support.PreferenceStore
import com.belretec.messenger.support.RetrofitBuilder
import com.belretec.messenger.support.ShopifySubDetailsRepository
import retrofit2.converter.scalars.ScalarsConverterFactory
import com.belretec.messenger.support.SubscriptionFetcher
import com.belretec.messenger.support.SubscriptionWidgetUpdater
import com.belretec.messenger.support.Success
import com.norrifen.app.android.lillydoonamesfinderapp.NorrifenApp
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ShopifyConfiguratorService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class SubscriptionWidgetWorkerManager(val appContext: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(appContext, workerParameters) {

    /**
     * Everything that can fail sits inside the try, so a network or parsing error only skips the
     * widget update and the preference writes in the branches below. The timestamp write and the
     * success result still run after it.
     */
    override suspend fun doWork(): Result {
        try {
            // The interceptor gets the context from NorrifenApp, while widget updates use this
            // worker's appContext.
            val norrifenContext = NorrifenApp.getAppContext()

            // Every API client is built; only the shop client is used below.
            val firstApiBuilder = RetrofitBuilder()
            firstApiBuilder.baseUrl("https://api.company.example/web/api/")
            firstApiBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            firstApiBuilder.converterFactories.add(GsonConverterFactory.create(Gson()))
            firstApiBuilder.build()
            val secondApiBuilder = RetrofitBuilder()
            secondApiBuilder.baseUrl("https://api.company.example/web/api/")
            secondApiBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            secondApiBuilder.converterFactories.add(GsonConverterFactory.create(Gson()))
            secondApiBuilder.build()
            val shopApiBuilder = RetrofitBuilder()
            shopApiBuilder.baseUrl("https://api.company.example/web/api/")
            shopApiBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            shopApiBuilder.converterFactories.add(GsonConverterFactory.create(Gson()))
            shopApiBuilder.build()
            // The payment and web clients register the scalars converter ahead of Gson, while the
            // three API clients above register Gson only.
            val paymentBuilder = RetrofitBuilder()
            paymentBuilder.baseUrl("https://api.pay1.de/")
            paymentBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            paymentBuilder.converterFactories.add(ScalarsConverterFactory.create())
            paymentBuilder.converterFactories.add(GsonConverterFactory.create(Gson()))
            val webBuilder = RetrofitBuilder()
            webBuilder.baseUrl("https://api.company.example/web/")
            webBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            webBuilder.converterFactories.add(ScalarsConverterFactory.create())
            webBuilder.converterFactories.add(GsonConverterFactory.create(Gson()))
            paymentBuilder.build()
            webBuilder.build()

            // All three timeouts are 60 seconds, so a stalled connection, read or write can hold
            // the worker for up to a minute per phase.
            val httpClientBuilder = OkHttpClient.Builder()
            httpClientBuilder.connectTimeout(60L, TimeUnit.SECONDS)
            httpClientBuilder.readTimeout(60L, TimeUnit.SECONDS)
            httpClientBuilder.writeTimeout(60L, TimeUnit.SECONDS)
            httpClientBuilder.addInterceptor(ContextInterceptor(norrifenContext, ""))
            // The client is attached before the build on the next line, so the service is created
            // from a build made after the timeouts and interceptor are set.
            shopApiBuilder.client(httpClientBuilder.build())
            val service = shopApiBuilder.build().create(ShopifyConfiguratorService::class.java)

            val subsRepository = ShopifySubDetailsRepository(service)
            // Only FailureResult and Success are matched, and the when is used as a statement, so
            // a result of any other type changes neither the widgets nor the stored data.
            when (val fetchResult = SubscriptionFetcher.fetchSubscription(subsRepository)) {
                is FailureResult -> {
                    // On failure the stored data is overwritten with an empty JSON object rather
                    // than left as it was, so the last good subscription is not kept.
                    PreferenceStore.putPref("{}", "WIDGET_SUBSCRIPTION_LAST_API_DATA")
                    SubscriptionWidgetUpdater.updateWidgets(null, appContext)
                }
                is Success -> {
                    // The safe cast yields null for any other Success payload type. In that case
                    // the apply block below is skipped and the previously stored data stays
                    // unchanged, even though the widgets are still redrawn with the raw value.
                    val activeSub = (fetchResult.value as? BridgeSubscriptionsObject.NewSubscriptionObject)
                    SubscriptionWidgetUpdater.updateWidgets(fetchResult.value, appContext)
                    activeSub?.apply {
                        // Save the last subscription data.
                        PreferenceStore.putPref(
                            Gson().toJson(
                                subItem
                            ), "WIDGET_SUBSCRIPTION_LAST_API_DATA"
                        )
                    }
                }
            }
        } catch (throwable: Throwable) {
            // The exception is only printed, and control then falls through to the timestamp
            // write, so a failed call still counts as the last API call.
            throwable.printStackTrace()
        }
        // Record the time of the last API call.
        PreferenceStore.putPref(System.currentTimeMillis(), "WIDGET_SUBSCRIPTION_LAST_API_CALL")

        // Success is reported whether or not the fetch worked.
        return Result.success()
    }
}
