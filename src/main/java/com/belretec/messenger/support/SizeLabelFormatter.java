package com.belretec.messenger.support;

import android.database.sqlite.SQLiteDatabase;

import com.belretec.messenger.support.J81;
import com.belretec.messenger.support.b90;
import com.belretec.messenger.support.ss;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.SubscriptionItemObject;

import java.util.ArrayList;
import java.util.List;

public abstract class SizeLabelFormatter implements SizeLabelSource {
    public static final SizeJoinHelper sharedHelper = new SizeJoinHelper(2);

    // Builds "<label> N°x & N°y" for diapers and for pants, then joins both parts with the separator.
    public static final String joinSizeLabels(BridgeSubscriptionsObject bridgeSubscriptionsObject, String diaperLabel, String pantsLabel, String seperator) {
        b90.f(bridgeSubscriptionsObject, "<this>");
        b90.f(seperator, "seperator");
        Iterable<SubscriptionItemObject> subscriptionItems = (Iterable) bridgeSubscriptionsObject.getSubscriptionItems();
        ArrayList<SubscriptionItemObject> diaperItems = new ArrayList<>();
        for (SubscriptionItemObject item : subscriptionItems) {
            String productType = item.getProduct_type();
            // A null product type is read as empty text for the J81.t check.
            if (productType == null) {
                productType = "";
            }
            if (J81.t(productType, "diapers", false)) {
                diaperItems.add(item);
            }
        }
        String diaperText = "";
        // The first item writes the label, " N°" and its size, for example "label N°3". Each later
        // item adds " & N°" and its size unless the text already passes J81.t for " N°" plus that
        // size, so a repeated size appears once.
        for (SubscriptionItemObject subscriptionItemObject : (List<SubscriptionItemObject>) ss.a0(diaperItems, new ItemComparator(6))) {
            diaperText = TextBuilders.startingWith(diaperText)
                    .append(diaperText.length() == 0 ? PrefixBuilders.startingWith(diaperLabel, " N°").append(subscriptionItemObject.getSize()).toString()
                    : !J81.t(diaperText, " N°" + subscriptionItemObject.getSize(), true) ? " & N°" + subscriptionItemObject.getSize() : "")
                    .toString();
        }
        Iterable<SubscriptionItemObject> subscriptionItems2 = (Iterable) bridgeSubscriptionsObject.getSubscriptionItems();
        ArrayList<SubscriptionItemObject> pantsItems = new ArrayList<>();
        for (SubscriptionItemObject item : subscriptionItems2) {
            String productType = item.getProduct_type();
            if (productType == null) {
                productType = "";
            }
            if (J81.t(productType, "pants", false)) {
                pantsItems.add(item);
            }
        }
        String pantsText = "";
        // Pants follow the same joining rules as diapers.
        for (SubscriptionItemObject subscriptionItemObject2 : (List<SubscriptionItemObject>) ss.a0(pantsItems, new ItemComparator(7))) {
            pantsText = TextBuilders.startingWith(pantsText)
                    .append(pantsText.length() == 0 ? PrefixBuilders.startingWith(pantsLabel, " N°").append(subscriptionItemObject2.getSize()).toString()
                    : !J81.t(pantsText, " N°" + subscriptionItemObject2.getSize(), true) ? " & N°" + subscriptionItemObject2.getSize() : "")
                    .toString();
        }
        // The separator goes only between two non-empty parts and is followed by a space. With one
        // part that part is returned alone, and with none the result is "".
        if (diaperText.length() > 0 && pantsText.length() > 0) {
            return diaperText + seperator + " " + pantsText;
        }
        return diaperText.length() > 0 ? diaperText : pantsText;
    }

    public static DatabaseHandle getOrCreateHelper(TaggedHolder refHolder, SQLiteDatabase sqLiteDatabase) {
        // Reuses the handle cached in refHolder.tag while it wraps the same database. Otherwise it
        // builds a new handle and replaces the tag. A tag of any other type fails the cast.
        b90.f(refHolder, "refHolder");
        b90.f(sqLiteDatabase, "sqLiteDatabase");
        DatabaseHandle databaseHandle = (DatabaseHandle) refHolder.tag;
        if (databaseHandle == null || !b90.a(databaseHandle.database, sqLiteDatabase)) {
            databaseHandle = new DatabaseHandle(sqLiteDatabase);
            refHolder.tag = databaseHandle;
        }
        return databaseHandle;
    }
}
