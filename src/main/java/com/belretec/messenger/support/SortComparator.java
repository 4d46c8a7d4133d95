/*
 * Collects many unrelated sort orders in one Comparator. kind, fixed at construction, picks a
 * branch, and compare casts both arguments to that branch's type, so each instance works only on
 * elements of that type. Most branches sort ascending through ObjectUtil.compare; the rest
 * subtract int fields directly.
 */
package com.belretec.messenger.support;

import android.os.Message;
import android.view.View;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.SubscriptionItemObject;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object first, Object second) {
        long firstTime;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 both order NameResponse items by rating, ascending.
                return ObjectUtil.compare(((NameResponse) first).getRating(), ((NameResponse) second).getRating());
            case 1:
                return ObjectUtil.compare(((NameResponse) first).getRating(), ((NameResponse) second).getRating());
            case 2:
                // The arguments are swapped, so GalleryItems come out in descending sortKey order.
                return ObjectUtil.compare(((GalleryItem) second).sortKey, ((GalleryItem) first).sortKey);
            case 3:
                PrioritizedEntry entry = (PrioritizedEntry) first;
                PrioritizedEntry entry2 = (PrioritizedEntry) second;
                // Ascending priority by subtraction. For example, priorities 2 and 5 give -3,
                // which places the first entry earlier.
                return entry.priority - entry2.priority;
            case 4:
                // Messages are ordered by their scheduled getWhen time.
                return ObjectUtil.compare(((Message) first).getWhen(), ((Message) second).getWhen());
            case 5:
                // Compares the mainProductSize of the DesignSelection held as each pair's second
                // element.
                return ObjectUtil.compare(((DesignSelection) ((KeyValuePair) first).second).mainProductSize, ((DesignSelection) ((KeyValuePair) second).second).mainProductSize);
            case 6:
                // Kinds 6 to 9 share one rule: SubscriptionItemObject by size, ascending.
                return ObjectUtil.compare(((SubscriptionItemObject) first).getSize(), ((SubscriptionItemObject) second).getSize());
            case 7:
                return ObjectUtil.compare(((SubscriptionItemObject) first).getSize(), ((SubscriptionItemObject) second).getSize());
            case 8:
                return ObjectUtil.compare(((SubscriptionItemObject) first).getSize(), ((SubscriptionItemObject) second).getSize());
            case 9:
                return ObjectUtil.compare(((SubscriptionItemObject) first).getSize(), ((SubscriptionItemObject) second).getSize());
            case 10:
                View view = (View) first;
                View view2 = (View) second;
                // Views are ordered top to bottom by their top edge.
                return view.getTop() - view2.getTop();
            case 11:
                // Kinds 11 and 12 order Integers ascending.
                return ObjectUtil.compare((Integer) first, (Integer) second);
            case 12:
                return ObjectUtil.compare((Integer) first, (Integer) second);
            case 13:
                PositionState positionState = (PositionState) first;
                PositionState positionState2 = (PositionState) second;
                return positionState.count - positionState2.count;
            case 14:
                return ObjectUtil.compare(((OrderedEntry) first).order, ((OrderedEntry) second).order);
            default:
                MessageModel messageModel = (MessageModel) first;
                MessageModel messageModel2 = (MessageModel) second;
                String firstTimestamp = messageModel.timestamp();
                long parsedTime = 0L;
                long secondTime = Long.MAX_VALUE;
                // A missing first timestamp counts as Long.MAX_VALUE, so it sorts after any parsed
                // one. A parse failure is logged and counts as 0, so it sorts before a parsed one.
                if (firstTimestamp == null) {
                    firstTime = Long.MAX_VALUE;
                } else {
                    try {
                        // Timestamps must be ISO offset date-times; they are compared as epoch
                        // milliseconds.
                        firstTime = OffsetDateTime.parse(firstTimestamp, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant().toEpochMilli();
                    } catch (Throwable th) {
                        MessengerLogger.log(RuntimeHelpers.concat(firstTimestamp, "Failed to parse timestamp: "), 2, th);
                        firstTime = 0L;
                    }
                }
                Long valueOf = Long.valueOf(firstTime);
                String secondTimestamp = messageModel2.timestamp();
                // The second timestamp follows the same rules: null gives Long.MAX_VALUE, and a
                // failed parse leaves parsedTime at its initial 0. For example, a message without
                // a timestamp compared against one with a valid timestamp returns a positive
                // value, so the one without a timestamp goes last.
                if (secondTimestamp != null) {
                    try {
                        parsedTime = OffsetDateTime.parse(secondTimestamp, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant().toEpochMilli();
                    } catch (Throwable th2) {
                        MessengerLogger.log(RuntimeHelpers.concat(secondTimestamp, "Failed to parse timestamp: "), 2, th2);
                    }
                    secondTime = parsedTime;
                }
                return ObjectUtil.compare(valueOf, secondTime);
        }
    }
}
