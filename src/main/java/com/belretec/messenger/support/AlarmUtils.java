/*
 * Schedules and cancels exact alarms that deliver a delay-met intent for a work spec, keyed by an
 * integer system id stored for each work spec. setAlarm reuses the stored id when there is one,
 * cancelling any alarm already registered under it. Otherwise it reserves a fresh id from a
 * counter kept in the work database's preference table and records the mapping before scheduling.
 * cancelAlarm rebuilds the pending intent from the id and work spec id, so both methods must build
 * that intent the same way for a cancel to match.
 */
package com.belretec.messenger.support;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.work.impl.WorkDatabase;

public abstract class AlarmUtils {
    public static final String TAG;
    
    static {
        TAG = WorkLogger.createTag("Alarms");
    }
    
    public static void cancelAlarm(final int systemId, final Context context, final String workSpecId) {
        final AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
        final PendingIntent service = PendingIntent.getService(context, systemId, CommandHandler.createDelayMetIntent(context, workSpecId), 67108864 | 536870912);
        // When either the pending intent or the alarm service is null, nothing is logged and
        // nothing is cancelled.
        if (service != null && alarmManager != null) {
            final WorkLogger instance = WorkLogger.getInstance();
            final String tag = AlarmUtils.TAG;
            final StringBuilder message = new StringBuilder();
            message.append("Cancelling existing alarm with (workSpecId, systemId) (");
            message.append(workSpecId);
            message.append(", ");
            message.append(systemId);
            message.append(')');
            instance.debug(tag, message.toString(), new Throwable[0]);
            alarmManager.cancel(service);
        }
    }
    
    public static void setAlarm(final Context context, final WorkManagerImpl workManagerImpl, final String workSpecId, final long triggerAtMillis) {
        final WorkDatabase workDatabase = workManagerImpl.workDatabase;
        final SystemIdInfoDao systemIdInfoDao = workDatabase.systemIdInfoDao();
        final SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(workSpecId);
        if (systemIdInfo != null) {
            // Clears any alarm already registered under the stored id before a new one is set with
            // the same id.
            cancelAlarm(systemIdInfo.systemId, context, workSpecId);
            final int systemId = systemIdInfo.systemId;
            final AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
            final PendingIntent service = PendingIntent.getService(context, systemId, CommandHandler.createDelayMetIntent(context, workSpecId), 67108864 | 134217728);
            if (alarmManager != null) {
                alarmManager.setExact(0, triggerAtMillis, service);
            }
        }
        else {
            int nextAlarmManagerId;
            // Reserves the next alarm id and stores the one after it for the following call.
            synchronized (IdGenerator.class) {
                workDatabase.beginTransaction();
                try {
                    final Long lastId = workDatabase.preferenceDao().getLongValue("next_alarm_manager_id");
                    // A missing counter starts ids at 0.
                    if (lastId != null) {
                        nextAlarmManagerId = lastId.intValue();
                    }
                    else {
                        nextAlarmManagerId = 0;
                    }
                    // Wraps to 0 instead of overflowing. For example, a stored 41 hands out id 41
                    // and saves 42, while a stored Integer.MAX_VALUE hands out that value and
                    // saves 0.
                    final int followingId = nextAlarmManagerId == Integer.MAX_VALUE ? 0 : nextAlarmManagerId + 1;
                    workDatabase.preferenceDao().insertPreference(new Preference("next_alarm_manager_id", followingId));
                    workDatabase.setTransactionSuccessful();
                }
                finally {
                    // Ends the transaction even when a query throws; if setTransactionSuccessful
                    // has not run, the counter update is rolled back.
                    workDatabase.endTransaction();
                }
            }
            // Once this mapping is written, the next setAlarm for the same work spec takes the
            // reuse branch above.
            systemIdInfoDao.insertSystemIdInfo(new SystemIdInfo(workSpecId, nextAlarmManagerId));
            final AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
            final PendingIntent service = PendingIntent.getService(context, nextAlarmManagerId, CommandHandler.createDelayMetIntent(context, workSpecId), 67108864 | 134217728);
            if (alarmManager != null) {
                alarmManager.setExact(0, triggerAtMillis, service);
            }
        }
    }
}
