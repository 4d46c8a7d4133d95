/*
 * RecyclerView adapter that shows each design variant in its list as one price row.
 * onCreateViewHolder builds a PriceRowItemView that fills the parent's width and wraps it in a
 * PriceRowViewHolder. onBindViewHolder then fills that row's title, price and divider from the
 * item at the bound position.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.DesignVariant;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.PriceRowItemView;
import kotlin.jvm.internal.Intrinsics;

public final class DesignVariantAdapter extends ListAdapterBase {
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DesignVariant designVariant = (DesignVariant) getItem(i);
        // Holders of any other type are left as they are.
        PriceRowViewHolder priceRowViewHolder = holder instanceof PriceRowViewHolder ? (PriceRowViewHolder) holder : null;
        if (priceRowViewHolder != null) {
            PriceRowItemView priceRowItemView = priceRowViewHolder.priceRow;
            // A holder whose priceRow field was never set is skipped.
            if (priceRowItemView != null) {
                // The title is the variant title and the product title joined by one space, with
                // each null replaced by nothing; for example "Basic" and a null product title give
                // "Basic ".
                StringBuilder sb = new StringBuilder();
                String title = designVariant.getTitle();
                if (title == null) {
                    title = "";
                }
                sb.append(title);
                sb.append(' ');
                String productTitle = designVariant.getProduct_title();
                sb.append(productTitle != null ? productTitle : "");
                priceRowItemView.setTitle(sb.toString());
                // The price shown is always a zero amount, formatted in the variant's currency.
                priceRowItemView.setPrice(ValidationUtils.formatCurrencyPrice(0.0, designVariant.getCurrency()));
                // Only the last position of the current list gets the divider flag; in a list of 3
                // items that is position 2.
                priceRowItemView.setHasDivider(i == getCurrentList().size() - 1);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        PriceRowItemView priceRowItemView = new PriceRowItemView(context, null);
        // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT: full width, with height
        // taken from the content.
        priceRowItemView.setLayoutParams(new RecyclerLayoutParams(-1, -2));
        PriceRowViewHolder priceRowViewHolder = new PriceRowViewHolder(priceRowItemView);
        // onBindViewHolder reads this field to reach the row.
        priceRowViewHolder.priceRow = priceRowItemView;
        return priceRowViewHolder;
    }

    public DesignVariantAdapter(ViewHolderBase viewHolderBase) {
        super(viewHolderBase);
    }
}
