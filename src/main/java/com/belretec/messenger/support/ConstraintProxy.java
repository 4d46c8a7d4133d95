/*
 * Turns each received broadcast into a constraints-changed command for SystemAlarmService; the
 * incoming intent is only logged, and none of its action or extras are passed on.
 */
package com.belretec.messenger.support;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

public abstract class ConstraintProxy extends BroadcastReceiver {
    public static final String TAG = Logger.tagWithPrefix("ConstraintProxy");

    @Override
    public final void onReceive(Context context, Intent intent) {
        Logger logger = Logger.get();
        String message = String.format("onReceive : %s", intent);
        Throwable[] throwables = new Throwable[0];
        logger.debug(TAG, message, throwables);
        // Read only so that the command handler class is initialised
        String handlerField = CommandHandler.d;
        Intent constraintsChanged = new Intent(context, SystemAlarmService.class);
        constraintsChanged.setAction("ACTION_CONSTRAINTS_CHANGED");
        // Uses startService, so the command runs in the service rather than inside this
        // short-lived receiver.
        context.startService(constraintsChanged);
    }
}
