/*
 * Shows order history rows in a RecyclerView. onCreateViewHolder inflates the row layout and
 * builds a binding from its six required child views, and onBindViewHolder fills the texts from an
 * OrderHistoryObject, outlines the row whose order number equals selectedId, and routes taps on
 * the order image to listener through ClickDispatcher5.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.util.uicomponents.SubscriptionPackagesImageView;
import kotlin.jvm.internal.Intrinsics;

public final class OrderHistoryAdapter extends ListAdapterBase {
    public final CareSettingsObserver listener;
    /**
     * Order number of the row drawn with an outline; null matches only items whose orderNumber is
     * null.
     */
    public String selectedId;

    public OrderHistoryAdapter(CareSettingsObserver listener) {
        super(new DiffCallback2(10));
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflation.inflate(parent, R.layout.list_item_shopify_order_history, parent, false);
        // Tracks the id of the view being looked up, for the error message below
        int missingId = R.id.iv_order;
        SubscriptionPackagesImageView ivOrder = (SubscriptionPackagesImageView) ViewBindings.findChildViewById(view, R.id.iv_order);
        // Views are looked up in a fixed order and missingId is moved forward before each lookup,
        // so the first absent view is the one reported; a layout without tv_date fails naming
        // tv_date.
        if (ivOrder != null) {
            missingId = R.id.options;
            ImageView options = (ImageView) ViewBindings.findChildViewById(view, R.id.options);
            if (options != null) {
                missingId = R.id.tv_date;
                TextView tvDate = (TextView) ViewBindings.findChildViewById(view, R.id.tv_date);
                if (tvDate != null) {
                    missingId = R.id.tv_description;
                    TextView tvDescription = (TextView) ViewBindings.findChildViewById(view, R.id.tv_description);
                    if (tvDescription != null) {
                        missingId = R.id.tv_inprogress;
                        TextView tvInprogress = (TextView) ViewBindings.findChildViewById(view, R.id.tv_inprogress);
                        if (tvInprogress != null) {
                            missingId = R.id.tv_title;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                            if (tvTitle != null) {
                                // The root view itself is the card, so the layout's root must be a
                                // MaterialCardView or this cast fails.
                                MaterialCardView root = (MaterialCardView) view;
                                ListItemShopifyOrderHistoryBinding binding = new ListItemShopifyOrderHistoryBinding(root, ivOrder, options, tvDate, tvDescription, tvInprogress, tvTitle, 17);
                                // The binding is set on the holder after construction;
                                // onBindViewHolder reads it, so it has to be set before the holder
                                // is returned.
                                OrderHistoryViewHolder orderHistoryViewHolder = new OrderHistoryViewHolder(root);
                                orderHistoryViewHolder.binding = binding;
                                return orderHistoryViewHolder;
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        OrderHistoryViewHolder holder = (OrderHistoryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        OrderHistoryObject orderHistoryObject = (OrderHistoryObject) getItem(position);
        ListItemShopifyOrderHistoryBinding orderHistoryBinding = holder.binding;

        MaterialCardView root = (MaterialCardView) orderHistoryBinding.root;

        // The runnable is posted to the card, so it runs later on the UI thread rather than during
        // this bind, with both the binding and the item.
        root.post(new PostLayoutRunnable(orderHistoryBinding, 9, orderHistoryObject));

        ((TextView) orderHistoryBinding.tvTitle).setText(orderHistoryObject.title);
        ((TextView) orderHistoryBinding.tvDescription).setText(orderHistoryObject.description);
        ((TextView) orderHistoryBinding.tvDate).setText(orderHistoryObject.subDescription);

        // v is 1 for the selected row and 0 otherwise, multiplying the stroke width below.
        float v = Intrinsics.areEqual(selectedId, orderHistoryObject.orderNumber) ? 1.0f : 0.0f;
        MaterialCardView root2 = (MaterialCardView) orderHistoryBinding.root;
        Context context = root2.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // densityDpi divided by 160 converts one dp to pixels, truncated to int; at 480 dpi the
        // selected stroke is 3 px, at 420 dpi it is 2 px.
        root2.setStrokeWidth((int) (((float) context.getResources().getDisplayMetrics().densityDpi / 160) * v));

        // A new listener per bind carries the current item, so a recycled row never reports its
        // previous order.
        ClickDispatcher5 clickDispatcher5 = new ClickDispatcher5(this, 1, orderHistoryObject);
        ((ImageView) orderHistoryBinding.ivOrder).setOnClickListener(clickDispatcher5);

        ((TextView) orderHistoryBinding.tvInprogress).setVisibility(View.GONE);
    }
}
