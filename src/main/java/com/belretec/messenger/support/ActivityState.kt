package com.belretec.messenger.support

import android.os.Handler
import android.util.Log

// Written: what AppBroadcastReceiver's last branch (the measurement side's
// TRIGGERS_AVAILABLE broadcast) reads: a logger, the flag config and the scheduler that the
// trigger task is posted to. The analytics SDK is a stand-in here, so the task only counts.
class ActivityState(
    @JvmField val logger: MeasurementLogger,
    @JvmField val config: FlagConfig,
    @JvmField val scheduler: Handler,
) {
    /** How many trigger tasks have run. */
    var triggerRuns = 0

    fun onTriggersAvailable() {
        triggerRuns++
    }

    companion object {
        @JvmStatic
        fun checkComponent(component: Any?) {
            if (component == null) {
                throw IllegalStateException("Component not created")
            }
        }
    }
}

/** One log level of the measurement logger; keeps what it logs. */
class LogChannel(private val priority: Int) {
    val messages = ArrayList<String>()

    fun log(message: String) {
        messages.add(message)
        Log.println(priority, "FA", message)
    }
}

class MeasurementLogger {
    @JvmField val warnLog = LogChannel(Log.WARN)
    @JvmField val verboseLog = LogChannel(Log.VERBOSE)
}

/** The flags turned on; the first argument (a package) is not used by the stand-in. */
class FlagConfig(private val enabled: Set<String>) {
    fun isEnabled(packageName: String?, flag: String): Boolean = flag in enabled
}

object FlagDefinitions {
    const val TRIGGER_NOTIFICATIONS = "trigger_notifications"
}

/** The flag values are read fresh after each refresh (counted). */
object FlagCache {
    @JvmStatic
    var refreshes = 0

    @JvmStatic
    fun refresh() {
        refreshes++
    }
}

/** The task posted when triggers are available (TaskRunnable holds no case for it). */
class TriggerTask : Runnable {
    var target: Any? = null

    override fun run() {
        (target as ActivityState).onTriggersAvailable()
    }
}
