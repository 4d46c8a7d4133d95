/*
 * Holds a process-wide logger, chosen once in the static initializer, plus verbose helpers that
 * format their message with Locale.US.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

public abstract class LogUtil {

    public static LogSink logger;

    static {
        new ArrayList();
        TimeZone.getTimeZone("UTC");
        // If android.os.Build loads, AbbreviatedTypes is used; where that class is missing,
        // FallbackLogger is used instead. Any other failure also installs FallbackLogger and then
        // rethrows.
        try {
            Class.forName("android.os.Build");
            logger = new AbbreviatedTypes(26);
        } catch (ClassNotFoundException unused) {
            if (logger == null) {
                logger = new FallbackLogger(26);
            }
        } catch (Throwable th) {
            if (logger == null) {
                logger = new FallbackLogger(26);
            }
            throw th;
        }
    }

    public static void formatMessage(String str, Object... objArr) {
        // String.format runs only when arguments are given, so a message with a lone % and no
        // arguments is not formatted.
        if (objArr.length > 0) {
            String.format(Locale.US, str, objArr);
        }
    }

    public static void logVerboseArgs(String str, Object... objArr) {
        LogLevel level = LogLevel.VERBOSE;
        formatMessage(str, objArr);
    }

    public static void logVerboseTagged(String str, Object... objArr) {
        LogLevel level = LogLevel.VERBOSE;
        formatMessage(str, objArr);
    }

    public static void logVerbose(String str, Object... objArr) {
        LogLevel level = LogLevel.VERBOSE;
        formatMessage(str, objArr);
    }
}
