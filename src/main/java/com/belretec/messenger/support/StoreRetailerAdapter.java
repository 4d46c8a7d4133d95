/*
 * Shows retailers in a RecyclerView list, each row being a card whose logo Picasso loads from the
 * retailer's logo URL. The ListAdapterBase superclass supplies the items, using
 * ArticleModuleDiffCallback to compare them. A click on a row passes that row's Retailer to the
 * supplied listener.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.squareup.picasso.Picasso;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.Retailer;

public final class StoreRetailerAdapter extends ListAdapterBase {
    public final RetailerClickListener clickListener;

    public StoreRetailerAdapter(RetailerClickListener retailerClickListener) {
        super(ArticleModuleDiffCallback.INSTANCE);
        this.clickListener = retailerClickListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        RetailerViewHolder retailerViewHolder = (RetailerViewHolder) holder;
        final Retailer retailer = (Retailer) getItem(i);
        Picasso.get().load(retailer.getLogo_url()).into((ImageView) retailerViewHolder.binding.contentView, null);
        final RetailerClickListener retailerClickListener = this.clickListener;
        // The listener is set again on every bind, so a recycled row always reports the retailer
        // it currently shows.
        retailerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                retailerClickListener.onRetailerClick(retailer);
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The inflated row must contain iv_dealer. If it does not, no view holder is built and a
        // NullPointerException names the missing resource.
        View inflateView = ViewInflationKt.inflateView(viewGroup, R.layout.list_item_store_finder_dealer, viewGroup, false);
        ImageView findViewInChildren = (ImageView) ViewBindings.findChildViewById(inflateView, R.id.iv_dealer);
        if (findViewInChildren != null) {
            return new RetailerViewHolder(new StoreItemBinding(14, findViewInChildren, (CardView) inflateView));
        }
        String resourceName = inflateView.getResources().getResourceName(R.id.iv_dealer);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
