/*
 * Redraws every home-screen widget of SubscriptionWidgetProvider from one subscription's delivery
 * data. One RemoteViews built from widget_subscription is filled inside the loop and pushed to
 * each widget id in turn. With a delivery date it shows the adjustable date, the joined size
 * labels and a delivery-state text and icon; without one it only turns on the no-information view.
 * Each widget also gets a click broadcast back to the provider and a description row shown or
 * hidden by its own minimum size.
 */
package com.belretec.messenger.support;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;
import android.widget.RemoteViews;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class SubscriptionWidgetUpdater {
    public static final void updateWidgets(BridgeSubscriptionsObject bridgeSubscriptionsObject, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName componentName = new ComponentName(context, SubscriptionWidgetProvider.class);
        String packageName = context.getPackageName();
        RemoteViews remoteViews = new RemoteViews(packageName, R.layout.widget_subscription);
        // An empty id array means no widget is placed, so the loop never runs and nothing is
        // updated.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        Intrinsics.checkNotNullExpressionValue(appWidgetIds, "getAppWidgetIds(...)");
        for (int appWidgetId: appWidgetIds) {
            String format;
            // A null subscription object and a null delivery date both lead to the no-information
            // branch.
            if ((bridgeSubscriptionsObject != null ? bridgeSubscriptionsObject.getDeliveryDate() : null) != null) {
                remoteViews.setViewVisibility(R.id.tv_next_delivery, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.tv_no_information, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_loading_small, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_loading_diaper_sizes, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_loading_adjustable_date, View.GONE);
                // Dates are kept in seconds; multiplying by 1000 gives milliseconds, matching
                // System.currentTimeMillis below.
                remoteViews.setTextViewText(R.id.tv_adjustable_date, context.getString(R.string.norrifen_app_subscription_change_possible_until_date, DateFormatter.formatDate(bridgeSubscriptionsObject.getDeliveryDate() * 1000, true)));
                remoteViews.setViewVisibility(R.id.tv_adjustable_date, View.VISIBLE);
                String diapersLabel = context.getString(R.string.diapers);
                Intrinsics.checkNotNullExpressionValue(diapersLabel, "getString(...)");
                String pantsLabel = context.getString(R.string.pants);
                Intrinsics.checkNotNullExpressionValue(pantsLabel, "getString(...)");
                String sizes = SizeLabels.joinSizeLabels(bridgeSubscriptionsObject, diapersLabel, pantsLabel, ",");
                // Only NewSubscriptionObject is handled past this point. Any other subtype with a
                // delivery date throws NoWhenBranchMatchedException out of the loop, so the
                // remaining widgets are not updated.
                if (!(bridgeSubscriptionsObject instanceof BridgeSubscriptionsObject.NewSubscriptionObject)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                List additional_product_variants = ((BridgeSubscriptionsObject.NewSubscriptionObject) bridgeSubscriptionsObject).getSubItem().getAdditional_product_variants();
                // A null variant list counts as empty, so no extra-products suffix is added.
                if (additional_product_variants == null) {
                    additional_product_variants = kotlin.collections.CollectionsKt.emptyList();
                }
                // Any additional variant appends the plus_other_products text straight onto the
                // joined sizes, with no separator added here.
                if (!((Collection) additional_product_variants).isEmpty()) {
                    StringBuilder builder = new StringBuilder(sizes);
                    builder.append(context.getString(R.string.plus_other_products));
                    sizes = builder.toString();
                }
                remoteViews.setTextViewText(R.id.tv_diaper_sizes, sizes);
                remoteViews.setViewVisibility(R.id.tv_diaper_sizes, View.VISIBLE);
                long currentTimeMillis = System.currentTimeMillis();
                Long scheduledDate = bridgeSubscriptionsObject.getScheduledDate();
                // The current time picks one of three states. Up to the scheduled time it shows
                // next-delivery with its date. After that but before the delivery time it shows
                // shipped. From the delivery time on it shows next-delivery again. Example: with
                // scheduled 1000 and delivery 2000 seconds and now at 1,500,000 ms, it shows
                // shipped with the in-delivery icon. A null scheduledDate counts as 0, so the
                // first state is skipped.
                if (currentTimeMillis <= (scheduledDate != null ? scheduledDate.longValue() * 1000 : 0)) {
                    String deliveryLabel = context.getString(R.string.norrifen_app_widget_subscription_next_delivery_diaper_delivery);
                    Long deliveryDate = bridgeSubscriptionsObject.getDeliveryDate();
                    // A missing date, or a null formatted text, fills the placeholder with an
                    // empty string.
                    remoteViews.setTextViewText(R.id.tv_next_delivery, context.getString(R.string.norrifen_app_widget_subscription_next_delivery, deliveryLabel, (deliveryDate == null || (format = DateFormatter.formatDate(deliveryDate.longValue() * 1000, false)) == null) ? "" : format));
                    remoteViews.setImageViewResource(R.id.iv_delivery_state, R.drawable.widget_delivery_date);
                } else {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    Long deliveryDate2 = bridgeSubscriptionsObject.getDeliveryDate();
                    if (currentTimeMillis2 < (deliveryDate2 != null ? deliveryDate2.longValue() * 1000 : 0)) {
                        remoteViews.setTextViewText(R.id.tv_next_delivery, context.getString(R.string.norrifen_app_widget_subscription_next_delivery_shipped, context.getString(R.string.norrifen_app_widget_subscription_next_delivery_diaper_delivery)));
                        remoteViews.setImageViewResource(R.id.iv_delivery_state, R.drawable.widget_in_delivery);
                    } else {
                        String deliveryLabel2 = context.getString(R.string.norrifen_app_widget_subscription_next_delivery_diaper_delivery);
                        Long deliveryDate3 = bridgeSubscriptionsObject.getDeliveryDate();
                        remoteViews.setTextViewText(R.id.tv_next_delivery, context.getString(R.string.norrifen_app_widget_subscription_next_delivery, deliveryLabel2, (deliveryDate3 == null || (format = DateFormatter.formatDate(deliveryDate3 * 1000, false)) == null) ? "" : format));
                        remoteViews.setImageViewResource(R.id.iv_delivery_state, R.drawable.widget_delivery_date);
                    }
                }
            } else {
                // Only this view is changed here; every other view keeps its layout default or
                // whatever an earlier pass set.
                remoteViews.setViewVisibility(R.id.tv_no_information, View.VISIBLE);
            }
            // A click goes back to SubscriptionWidgetProvider as an update broadcast carrying the
            // OPEN_APP extra.
            Intent intent = new Intent(context, SubscriptionWidgetProvider.class);
            intent.putExtra("OPEN_APP", true);
            intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
            // Every pass uses request code 0 and the same intent, so all widgets share one PendingIntent.
            remoteViews.setOnClickPendingIntent(R.id.root, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            BaseBundle appWidgetOptions = appWidgetManager.getAppWidgetOptions(appWidgetId);
            int minWidth = appWidgetOptions.getInt("appWidgetMinWidth");
            int minHeight = appWidgetOptions.getInt("appWidgetMinHeight");
            // A width of at most 200 or a height of at most 100 hides the description row. For
            // example, 250 by 100 still hides it because the height check is inclusive.
            if (minWidth <= 200 || minHeight <= 100) {
                remoteViews.setViewVisibility(R.id.lyt_description, View.GONE);
            } else {
                remoteViews.setViewVisibility(R.id.lyt_description, View.VISIBLE);
            }
            // Each widget gets the views with its own size check.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
