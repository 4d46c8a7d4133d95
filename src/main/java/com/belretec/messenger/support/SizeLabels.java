package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.SubscriptionItemObject;

import java.util.ArrayList;
import java.util.Comparator;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * joinSizeLabels, moved out of the grab-bag SizeLabelFormatter.java (whose other members need
 * classes not in the build) so that the ship-now list can come in without the rest.
 */
public final class SizeLabels {
    // Items by size, smallest first, a missing size first: kinds 6 and 7 of SortComparator, which
    // the moved lines named ItemComparator (SortComparator stays out with the screens of its other
    // kinds; then point these calls at it).
    static final Comparator<SubscriptionItemObject> SIZE_ORDER = (first, second) -> ComparisonsKt.compareValues(first.getSize(), second.getSize());

    private SizeLabels() {
    }

    // Builds "<label> N°x & N°y" for diapers and for pants, then joins both parts with the separator.
    public static final String joinSizeLabels(BridgeSubscriptionsObject bridgeSubscriptionsObject, String diaperLabel, String pantsLabel, String seperator) {
        Intrinsics.checkNotNullParameter(bridgeSubscriptionsObject, "<this>");
        Intrinsics.checkNotNullParameter(seperator, "seperator");
        Iterable<SubscriptionItemObject> subscriptionItems = (Iterable) bridgeSubscriptionsObject.getSubscriptionItems();
        ArrayList<SubscriptionItemObject> diaperItems = new ArrayList<>();
        for (SubscriptionItemObject item : subscriptionItems) {
            String productType = item.getProduct_type();
            // A null product type is read as empty text for the contains check.
            if (productType == null) {
                productType = "";
            }
            if (StringsKt.contains(productType, "diapers", false)) {
                diaperItems.add(item);
            }
        }
        String diaperText = "";
        // The first item writes the label, " N°" and its size, for example "label N°3". Each later
        // item adds " & N°" and its size unless the text already contains " N°" plus that
        // size, so a repeated size appears once.
        for (SubscriptionItemObject subscriptionItemObject : CollectionsKt.sortedWith(diaperItems, SIZE_ORDER)) {
            diaperText = new StringBuilder(diaperText)
                    .append(diaperText.length() == 0 ? new StringBuilder(diaperLabel).append(" N°").append(subscriptionItemObject.getSize()).toString()
                    : !StringsKt.contains(diaperText, " N°" + subscriptionItemObject.getSize(), true) ? " & N°" + subscriptionItemObject.getSize() : "")
                    .toString();
        }
        Iterable<SubscriptionItemObject> subscriptionItems2 = (Iterable) bridgeSubscriptionsObject.getSubscriptionItems();
        ArrayList<SubscriptionItemObject> pantsItems = new ArrayList<>();
        for (SubscriptionItemObject item : subscriptionItems2) {
            String productType = item.getProduct_type();
            if (productType == null) {
                productType = "";
            }
            if (StringsKt.contains(productType, "pants", false)) {
                pantsItems.add(item);
            }
        }
        String pantsText = "";
        // Pants follow the same joining rules as diapers.
        for (SubscriptionItemObject subscriptionItemObject2 : CollectionsKt.sortedWith(pantsItems, SIZE_ORDER)) {
            pantsText = new StringBuilder(pantsText)
                    .append(pantsText.length() == 0 ? new StringBuilder(pantsLabel).append(" N°").append(subscriptionItemObject2.getSize()).toString()
                    : !StringsKt.contains(pantsText, " N°" + subscriptionItemObject2.getSize(), true) ? " & N°" + subscriptionItemObject2.getSize() : "")
                    .toString();
        }
        // The separator goes only between two non-empty parts and is followed by a space. With one
        // part that part is returned alone, and with none the result is "".
        if (diaperText.length() > 0 && pantsText.length() > 0) {
            return diaperText + seperator + " " + pantsText;
        }
        return diaperText.length() > 0 ? diaperText : pantsText;
    }
}
