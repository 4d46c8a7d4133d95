/*
 * Static display helpers. One turns a message timestamp into a localized "sent ago" label, one
 * searches a view's children for an id, and one joins a class, an optional qualifier and a scope
 * qualifier into a colon-separated key. The label method works in two steps. It first sorts the
 * gap between the message time and the current UTC time into a bucket object, then maps that
 * bucket to a string or plural resource. A timestamp that can't be parsed yields null rather than
 * an exception.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public abstract class MessageTimeFormatter {
    /**
     * Returns null when either timestamp fails to parse, so callers must handle a missing label.
     */
    public static String formatMessageSentInterval(ChatMessage chatMessage, Context context) {
        SentInterval obj;
        IntervalConstant intervalConstant = IntervalConstant.LESS_THAN_MINUTE;
        IntervalConstant intervalConstant2 = IntervalConstant.NOW;
        Intrinsics.checkNotNullParameter(chatMessage, "this");
        String timestamp = chatMessage.getTimestamp();
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The current time is written with the same pattern and UTC zone as message timestamps, so
        // both strings go through the one parser below.
        String format = simpleDateFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(format, "df.format(date)");
        Intrinsics.checkNotNullParameter(timestamp, "messageTimestamp");
        try {
            MessengerLog.debug("messageTimestamp = " + timestamp + ", now = " + format);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
            simpleDateFormat2.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date parse = simpleDateFormat2.parse(timestamp);
            if (parse != null) {
                Date parse2 = simpleDateFormat2.parse(format);
                if (parse2 != null) {
                    // The absolute difference in whole seconds, so a timestamp slightly in the
                    // future is bucketed like one in the past. For example, a 125 s gap that lies
                    // outside the range checked first becomes 2 minutes.
                    long time = Math.abs(parse2.getTime() - parse.getTime()) / 1000;
                    IntRange nowRange = RangeHolder.DEFAULT_RANGE;
                    int first = nowRange.first;
                    // The now range is tested before the fixed limits, so any gap inside it wins
                    // over the under-a-minute bucket.
                    if (time <= nowRange.last && first <= time) {
                        obj = intervalConstant2;
                    } else if (time < 60) {
                        obj = intervalConstant;
                    } else if (time < 3600) {
                        // Integer division truncates: 3,599 s gives 59 minutes, while 3,600 s
                        // moves to the hours bucket.
                        obj = new MinutesAgo((int) (time / 60));
                    } else if (time < 86400) {
                        // For example, 7,500 s gives 2 hours. From 86,400 s (one day) on, the
                        // clock time is shown instead.
                        obj = new HoursAgo((int) (time / 3600));
                    } else {
                        // No zone is set on this formatter, so HH:mm is rendered in the device
                        // default zone even though parsing used UTC.
                        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("HH:mm", Locale.getDefault());
                        String format2 = simpleDateFormat3.format(parse);
                        Intrinsics.checkNotNullExpressionValue(format2, "hoursMinutesFormat.format(messageDate)");
                        obj = new SpecificTime(format2);
                    }
                } else {
                    obj = null;
                }
            } else {
                obj = null;
            }
        } catch (Throwable th) {
            // Any failure, including a ParseException on a malformed timestamp, is logged and
            // becomes a null label.
            MessengerLog.log("Failed to compare timestamps: messageTimestamp=" + timestamp + " nowTimestamp=" + format, 2, th);
            obj = null;
        }
        if (Intrinsics.areEqual(obj, intervalConstant2)) {
            return context.getString(R.string.dixa_message_sent_interval_now);
        }
        if (Intrinsics.areEqual(obj, intervalConstant)) {
            return context.getString(R.string.dixa_message_sent_interval_less_than_a_minute);
        }
        if (obj instanceof HoursAgo) {
            Resources resources = context.getResources();
            int i = ((HoursAgo) obj).hours;
            // The count picks the plural form and is also passed as the format argument.
            return resources.getQuantityString(R.plurals.dixa_message_sent_interval_hours, i, Integer.valueOf(i));
        } else if (obj instanceof MinutesAgo) {
            Resources resources2 = context.getResources();
            int i2 = ((MinutesAgo) obj).minutes;
            return resources2.getQuantityString(R.plurals.dixa_message_sent_interval_minutes, i2, Integer.valueOf(i2));
        } else if (obj instanceof SpecificTime) {
            return ((SpecificTime) obj).time;
        } else {
            if (obj == null) {
                return null;
            }
            // Reached only for a non-null bucket whose type none of the branches above handles.
            throw new ApiException(7);
        }
    }

    /**
     * Runs findViewById on each direct child's subtree in child order and returns the first match.
     * The view itself is never checked, and a view that is not a ViewGroup yields null.
     */
    public static View findViewInChildren(View view, int i) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            View findViewById = viewGroup.getChildAt(i2).findViewById(i);
            if (findViewById != null) {
                return findViewById;
            }
        }
        return null;
    }

    public static final String buildInstanceKey(ReflectedClass clazz, Name qualifier, Name scopeQualifier) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(scopeQualifier, "scopeQualifier");
        // A null qualifier leaves the middle segment empty. For example, class Foo, no qualifier
        // and scope qualifier S give "Foo::S".
        return ClassNames.nameOf(clazz) + ":" + (qualifier != null ? qualifier.value : "") + ":" + scopeQualifier;
    }
}
