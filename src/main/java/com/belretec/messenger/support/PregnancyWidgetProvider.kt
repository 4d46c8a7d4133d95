package com.belretec.messenger.support

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.norrifen.app.android.lillydoonamesfinderapp.activities.splash.SplashActivity
import com.norrifen.app.android.lillydoonamesfinderapp.ui.widgets.pregnancy.PregnancyWidgetWorkerManager

/**
 * Written for the build (named by the widget code, missing from the tree): the home-screen
 * pregnancy widget's provider, registered in the manifest. The widget's tap comes back here with
 * OPEN_APP and opens the app; a system update, or the UPDATE_WIDGET broadcast, runs
 * PregnancyWidgetWorkerManager, which fetches the data and redraws the widget.
 */
class PregnancyWidgetProvider : AppWidgetProvider() {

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
        WorkManager.getInstance(context).enqueueUniqueWork(
            "pregnancy_widget_update",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.from(PregnancyWidgetWorkerManager::class.java)
        )
    }
}
