/*
 * Runs as a WorkManager coroutine job that refreshes the pregnancy widget from the backend. It
 * builds a Retrofit ContentService on an OkHttp client with 60-second timeouts and the header
 * interceptor, fetches the baby-growth content, hands its first slide to WidgetUtils and saves
 * that slide as JSON in PreferenceStore. A failed response clears the saved data and blanks the
 * widget instead. Whatever the outcome, it then records the time of the call and reports success.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.widgets.pregnancy

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import com.google.gson.Gson
import com.belretec.messenger.support.AuthHeaderInterceptor as HeaderInterceptor
import retrofit2.converter.gson.GsonConverterFactory
import com.belretec.messenger.support.NotificationRepository
import retrofit2.converter.scalars.ScalarsConverterFactory
import com.belretec.messenger.support.PreferenceStore
import com.belretec.messenger.support.RetrofitBuilder
import com.belretec.messenger.support.WidgetUtils
import com.norrifen.app.android.lillydoonamesfinderapp.NorrifenApp
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class PregnancyWidgetWorkerManager(
    val appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        try {
            NorrifenApp.instance
            val context = NorrifenApp.getAppContext()

            // All API clients are set up here; only the content API client is used below.
            val apiBuilder = RetrofitBuilder()
            apiBuilder.setBaseUrl("https://backend.example/web/api/")
            apiBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            apiBuilder.converterFactories.add(GsonConverterFactory.create(Gson()))
            apiBuilder.build()

            val secondApiBuilder = RetrofitBuilder()
            secondApiBuilder.setBaseUrl("https://backend.example/web/api/")
            secondApiBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            secondApiBuilder.converterFactories.add(GsonConverterFactory.create(Gson()))
            secondApiBuilder.build()

            val contentApiBuilder = RetrofitBuilder()
            contentApiBuilder.setBaseUrl("https://backend.example/web/api/")
            contentApiBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            contentApiBuilder.converterFactories.add(GsonConverterFactory.create(Gson()))
            contentApiBuilder.build()

            val paymentApiBuilder = RetrofitBuilder()
            paymentApiBuilder.setBaseUrl("https://api.pay1.de/")
            paymentApiBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            paymentApiBuilder.converterFactories.add(ScalarsConverterFactory.create())
            paymentApiBuilder.converterFactories.add(GsonConverterFactory.create(Gson()))

            val webBuilder = RetrofitBuilder()
            webBuilder.setBaseUrl("https://backend.example/web/")
            webBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            webBuilder.converterFactories.add(ScalarsConverterFactory.create())
            webBuilder.converterFactories.add(GsonConverterFactory.create(Gson()))

            paymentApiBuilder.build()
            webBuilder.build()

            // The interceptor is given the context from NorrifenApp.getAppContext(), not the
            // worker's own appContext.
            val clientBuilder = OkHttpClient.Builder()
            val unit = TimeUnit.SECONDS
            clientBuilder.connectTimeout(60L, unit)
            clientBuilder.readTimeout(60L, unit)
            clientBuilder.writeTimeout(60L, unit)
            clientBuilder.addInterceptor(HeaderInterceptor(context, ""))
            // Only the content builder receives this client, and it must be set before the build
            // below that creates the ContentService, or the request would run without these
            // timeouts and headers.
            contentApiBuilder.client(clientBuilder.build())

            val contentRepository = NotificationRepository(
                contentApiBuilder
                    .build()
                    .create(
                        ContentService::class.java
                    )
            )

            val response =
                contentRepository.api.getWidgetBabyGrowth()
            if (response.isSuccessful) {
                val contentWallItem =
                    response.body()
                // A null body, a null slide list or an empty one all yield a null slide; it is
                // still passed to the widget and saved, Gson writing it as the JSON null.
                val slide = contentWallItem?.slides?.let {
                    it.firstOrNull()
                }

                WidgetUtils.updateWidgetContent(slide, appContext)

                val json = Gson().toJson(slide)
                PreferenceStore.putPref(
                    json,
                    "WIDGET_PREGNANCY_LAST_API_DATA"
                )
            } else {
                // A non-2xx response replaces the saved data with an empty JSON object before the
                // widget is told to show nothing.
                PreferenceStore.putPref(
                    "{}",
                    "WIDGET_PREGNANCY_LAST_API_DATA"
                )
                WidgetUtils.updateWidgetContent(null, appContext)
            }
        } catch (t: Throwable) {
            // Any exception, from setup, the request, the widget update or the save, is only
            // printed; saved data keeps its previous value unless the failure came after the
            // write.
            t.printStackTrace()
        }

        // Written on every run, success or failure, so this holds the epoch-millisecond time of
        // the last attempt rather than of the last good fetch.
        PreferenceStore.putPref(
            System.currentTimeMillis(),
            "WIDGET_PREGNANCY_LAST_API_CALL"
        )

        // Because success is returned even after a failure, WorkManager treats each run as
        // finished and does not retry it.
        return Result.Success(Data.EMPTY)
    }
}
