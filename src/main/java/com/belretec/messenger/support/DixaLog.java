/*
 * Prints log lines through android.util.Log when the global logLevel allows their priority,
 * putting any throwable's stack trace before the message text.
 */
package com.belretec.messenger.support;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import kotlin.jvm.internal.Intrinsics;

public abstract class DixaLog {
    public static DixaLogLevel logLevel = DixaLogLevel.ALL;

    public static void log(String tag, int priority, String message, Throwable error) {
        Intrinsics.checkNotNullParameter(message, "message");

        StringBuilder updatedMessage = new StringBuilder();

        // The stack trace is rendered even when the level filter then drops the line.
        if (error != null) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            error.printStackTrace(pw);
            pw.flush();
            updatedMessage.append("\n Throwable: ").append(sw.toString());
        }

        boolean shouldLog;
        // Filtering keys on the enum's ordinal: 1 passes only Log.ERROR, 2 passes WARN and ERROR,
        // 3 passes everything, and any other ordinal drops every line. For example, at ordinal 2 a
        // Log.INFO call prints nothing.
        switch (logLevel.ordinal()) {
            case 1:
                shouldLog = priority == Log.ERROR;
                break;
            case 2:
                shouldLog = priority == Log.WARN || priority == Log.ERROR;
                break;
            case 3:
                shouldLog = true;
                break;
            default:
                shouldLog = false;
                break;
        }

        if (shouldLog) {
            // A null tag throws NullPointerException here, but only for lines that pass the
            // filter.
            String logTag = tag.equals("DixaLog") ? "DixaLog" : tag;

            if (message.length() > 0) {
                updatedMessage.append(message);
            }

            Log.println(priority, logTag, updatedMessage.toString());
        }
    }
}
