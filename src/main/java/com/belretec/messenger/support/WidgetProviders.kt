package com.belretec.messenger.support

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.norrifen.app.android.lillydoonamesfinderapp.activities.splash.SplashActivity
import com.norrifen.app.android.lillydoonamesfinderapp.ui.widgets.pregnancy.PregnancyWidgetWorkerManager
import com.norrifen.app.android.lillydoonamesfinderapp.ui.widgets.subscription.SubscriptionWidgetWorkerManager

/**
 * Written for the build (named by the widget code, missing from the tree): the home-screen widgets'
 * providers, registered in the manifest. A widget's tap comes back here with OPEN_APP and opens the
 * app; a system update, or the UPDATE_WIDGET broadcast, runs the widget's worker, which fetches the
 * data and redraws the widget.
 */
open class WorkerWidgetProvider(
    private val workName: String,
    private val worker: Class<out ListenableWorker>
) : AppWidgetProvider() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getBooleanExtra("OPEN_APP", false)) {
            context.startActivity(Intent(context, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
        super.onReceive(context, intent)
        if (intent.getBooleanExtra("UPDATE_WIDGET", false)) {
            enqueueUpdate(context)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        enqueueUpdate(context)
    }

    private fun enqueueUpdate(context: Context) {
        WorkManager.getInstance(context).enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(worker))
    }
}

/** The pregnancy widget: PregnancyWidgetWorkerManager draws it. */
class PregnancyWidgetProvider : WorkerWidgetProvider("pregnancy_widget_update", PregnancyWidgetWorkerManager::class.java)

/** The subscription widget: SubscriptionWidgetWorkerManager draws it. */
class SubscriptionWidgetProvider : WorkerWidgetProvider("subscription_widget_update", SubscriptionWidgetWorkerManager::class.java)
