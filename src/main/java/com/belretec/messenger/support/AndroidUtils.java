/*
 * Static Android helpers that list this app's running processes, build file-and-line tags for the
 * calling code from the stack, and turn resource ids into entry names, using fallback strings for
 * -1 or failed lookups. The methods are independent of each other and share no state apart from
 * the empty array.
 */
package com.belretec.messenger.support;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public abstract class AndroidUtils {

    /**
     * Shared zero-length Continuation array, so callers that need an empty array can reuse one
     * instance.
     */
    public static final Continuation[] EMPTY_ARRAY = new Continuation[0];

    /**
     * Lists the processes running under this app's uid, one AppProcess each, with name, pid,
     * importance and whether the name equals the app's main process name. A missing activity
     * service or a null process list gives an empty list, not null.
     */
    public static ArrayList getAppProcesses(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int i = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager != null ? activityManager.getRunningAppProcesses() : null;
        List<ActivityManager.RunningAppProcessInfo> processes = CollectionUtils2.filterNotNull((Iterable) (runningProcesses == null ? EmptyList.INSTANCE : runningProcesses));
        ArrayList arrayList = new ArrayList();
        for (Object obj : processes) {
            if (((ActivityManager.RunningAppProcessInfo) obj).uid == i) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionUtils3.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) it.next();
            String str = runningAppProcessInfo.processName;
            Intrinsics.checkNotNullExpressionValue(str, "runningAppProcessInfo.processName");
            arrayList2.add(new AppProcess(str, runningAppProcessInfo.pid, runningAppProcessInfo.importance, Intrinsics.areEqual(runningAppProcessInfo.processName, processName)));
        }
        return arrayList2;
    }

    public static String getCallerMethodLocation() {
        // Frame 0 is this method itself, so frame 1 is its caller; the result looks like
        // ".(Foo.java:42) bar()".
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        return ".(" + stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber() + ") " + stackTraceElement.getMethodName() + "()";
    }

    public static String getCallerLocation() {
        StackTraceElement stackTraceElement = new Throwable().getStackTrace()[1];
        // Uses the same caller frame as getCallerMethodLocation but leaves out the method name,
        // e.g. ".(Foo.java:42)".
        return ".(" + stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber() + ")";
    }

    public static String getResourceNameOrDefault(Context context, int i) {
        String resourceEntryName;
        try {
            // An id of -1 is named UNKNOWN without any lookup; a failed lookup returns the id
            // joined with a question mark instead of throwing.
            if (i != -1) {
                resourceEntryName = context.getResources().getResourceEntryName(i);
            } else {
                resourceEntryName = "UNKNOWN";
            }
            return resourceEntryName;
        } catch (Exception e) {
            return Strings.concat(i, "?");
        }
    }

    public static String getViewIdName(View view) {
        String resourceEntryName;
        try {
            // A view with no id, or with an id that is not in the resources, makes the lookup
            // throw, and that becomes UNKNOWN.
            resourceEntryName = view.getContext().getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            resourceEntryName = "UNKNOWN";
        }
        return resourceEntryName;
    }

    public static String getMotionStateName(int i, MotionLayout motionLayout) {
        // Only -1 gets a fallback; any other id missing from the resources makes
        // getResourceEntryName throw.
        return i == -1 ? "UNDEFINED" : motionLayout.getContext().getResources().getResourceEntryName(i);
    }

    /**
     * Maps a zero-based index from 0 to 5 onto 1 to 6 by scanning the candidates, so 2 becomes 3;
     * any other input, such as 6 or -1, returns 1.
     */
    public static int toOneBasedValue(int i) {
        for (int oneBased : new int[]{1, 2, 3, 4, 5, 6}) {
            int zeroBased = oneBased - 1;
            if (oneBased == 0) {
                throw null;
            }
            if (zeroBased == i) {
                return oneBased;
            }
        }
        return 1;
    }
}
