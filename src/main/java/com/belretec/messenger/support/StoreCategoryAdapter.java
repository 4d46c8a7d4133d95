/*
 * RecyclerView adapter that shows retailer groups as category cards and diffs them with a shared
 * callback. onCreateViewHolder inflates the category card and wraps its text view in a binding.
 * onBindViewHolder maps the group's type string to a label, outlines the selected group and
 * installs a click listener built from the adapter and the item.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.GroupedRetailers;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.RetailerType;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.RetailerTypeKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class StoreCategoryAdapter extends ListAdapterBase {
    public final CategoryCallback callback;

    public StoreCategoryAdapter(CategoryCallback categoryCallback) {
        super(ArticleModuleDiffCallback.DIFF_CALLBACK);
        this.callback = categoryCallback;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = ViewInflationKt.inflateView(viewGroup, R.layout.list_item_store_finder_category, viewGroup, false);
        TextView categoryView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_category);
        // The layout must contain tv_category; without it creation fails with that resource name
        // in the message instead of binding a null view.
        if (categoryView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_category)));
        }
        return new CardHolder(new StoreItemBinding(13, categoryView, (CardView) view));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CardHolder cardHolder = (CardHolder) viewHolder;
        Intrinsics.checkNotNullParameter(cardHolder, "holder");
        final GroupedRetailers item = (GroupedRetailers) getItem(i);
        StoreItemBinding multiLayoutBinding = cardHolder.binding;
        Context context = ((CardView) multiLayoutBinding.root).getContext();
        String type = item.getType();
        RetailerType retailerType = type != null ? RetailerTypeKt.toRetailerType(type) : null;
        // The enum ordinal is translated through the generated when-mapping table, and a missing
        // type string gives -1.
        int mappedType = retailerType == null ? -1 : WhenMappings.$SwitchMap$com$norrifen$app$android$lillydoonamesfinderapp$data$model$storefinder$RetailerType[retailerType.ordinal()];
        // The default label is the fast category, which covers a missing type and mapped value 3.
        // Value 1 selects online, 2 selects offline, and any other mapped value throws
        // NoWhenBranchMatchedException.
        int textRes = R.string.norrifen_app_storefinder_category_fast;
        if (mappedType != -1) {
            if (mappedType == 1) {
                textRes = R.string.norrifen_app_storefinder_category_online;
            } else if (mappedType == 2) {
                textRes = R.string.norrifen_app_storefinder_category_offline;
            } else if (mappedType != 3) {
                throw new NoWhenBranchMatchedException();
            }
        }
        ((TextView) multiLayoutBinding.contentView).setText(context.getString(textRes));
        // isSelected is a nullable Boolean, so only an explicit true draws the stroke. False or
        // null clears the background with resource 0, which also resets a recycled holder that was
        // selected before.
        if (Intrinsics.areEqual(item.isSelected(), Boolean.TRUE)) {
            ((TextView) multiLayoutBinding.contentView).setBackgroundResource(R.drawable.rounded_rectangle_stroke);
        } else {
            ((TextView) multiLayoutBinding.contentView).setBackgroundResource(0);
        }
        // A new listener is set on every bind, so a recycled holder never fires for its previous
        // item.
        cardHolder.itemView.setOnClickListener(new CategoryClickListener(this, item));
    }
}
