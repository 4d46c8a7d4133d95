/*
 * Holds three independent static helpers that share no state: one turns a ResumableBase into a
 * failure result, one sends a broadcast naming the barcode vision dependency to a Play services
 * receiver, and one fills %s placeholders with arguments while tolerating null arguments and
 * toString() calls that throw.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class FormatUtils {
    /**
     * Any ResumableBase is replaced by a failure result built from its cause; every other value,
     * null included, is returned unchanged.
     */
    public static final Object toResult(Object obj) {
        if (obj instanceof ResumableBase) {
            return FailureResults.createFailure(((ResumableBase) obj).cause);
        }
        return obj;
    }

    public static void sendBarcodeDependencyBroadcast(Context context) {
        ListIndexIterator emptyIterator = ImmutableObjectList.EMPTY_ITERATOR;

        // Joined with commas below, this one-name list becomes the extra value barcode.
        Object[] objArr = new Object[]{"barcode"};
        ObjectUtil.checkElementsNotNull(1, objArr);
        ImmutableObjectList2 immutableList2 = new ImmutableObjectList2(1, objArr);
        Intent intent = new Intent();
        intent.setClassName("com.google.android.gms", "com.google.android.gms.vision.DependencyBroadcastReceiverProxy");
        intent.setAction("com.google.android.gms.vision.DEPENDENCY");
        intent.putExtra("com.google.android.gms.vision.DEPENDENCIES", TextUtils.join(",", immutableList2));
        context.sendBroadcast(intent);
    }

    /**
     * Each slot of objArr is overwritten with its string form, so a caller passing an explicit
     * array sees it changed, and str must not be null. Example: ("x %s", 1, 2) fills the one
     * placeholder with 1 and gives "x 1 [2]", while ("a %s b %s", 1) gives "a 1 b %s".
     */
    public static String lenientFormat(String str, Object... objArr) {
        // Replace each argument by its string form, describing it instead when toString() throws
        for (int i = 0; i < objArr.length; i++) {
            Object obj = objArr[i];
            if (obj == null) {
                obj = "null";
            } else {
                try {
                    obj = obj.toString();
                } catch (Exception exception) {
                    String className = obj.getClass().getName();
                    String hash = Integer.toHexString(System.identityHashCode(obj));
                    String objectName = new StringBuilder(className.length() + 1 + String.valueOf(hash).length())
                            .append(className).append('@').append(hash).toString();
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    String described = String.valueOf(objectName);
                    logger.logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            described.length() != 0 ? "Exception during lenientFormat for ".concat(described)
                            : new String("Exception during lenientFormat for "), exception);
                    String exceptionName = exception.getClass().getName();
                    obj = new StringBuilder(String.valueOf(objectName).length() + 9 + exceptionName.length())
                            .append("<").append(objectName).append(" threw ").append(exceptionName)
                            .append(">").toString();
                }
            }
            objArr[i] = obj;
        }
        StringBuilder stringBuilder = new StringBuilder(objArr.length * 16 + str.length());
        int start = 0;
        int i2 = 0;
        // Placeholders are consumed left to right from start, which moves just past each %s used;
        // surplus placeholders stay as literal text.
        while (i2 < objArr.length) {
            int index = str.indexOf("%s", start);
            if (index == -1) {
                break;
            }
            stringBuilder.append(str, start, index);
            stringBuilder.append(objArr[i2]);
            start = index + 2;
            i2++;
        }
        stringBuilder.append(str, start, str.length());
        // Arguments without a placeholder are appended in brackets
        if (i2 < objArr.length) {
            stringBuilder.append(" [");
            stringBuilder.append(objArr[i2]);
            for (int i = i2 + 1; i < objArr.length; i++) {
                stringBuilder.append(", ");
                stringBuilder.append(objArr[i]);
            }
            stringBuilder.append(']');
        }
        return stringBuilder.toString();
    }
}
