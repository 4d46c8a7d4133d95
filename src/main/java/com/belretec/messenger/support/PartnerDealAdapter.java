/*
 * Shows partner deals as cards in a list, using a dedicated diff callback to compare items.
 * onCreateViewHolder inflates the row layout and binds its three required child views.
 * onBindViewHolder fills those views for the item at a position: title, subtitle, an image loaded
 * through Picasso, and a click handler tied to that deal.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.partnerdeals.PartnerDeal;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class PartnerDealAdapter extends ListAdapterBase {
    public final PartnerDealClickListener clickListener;

    public PartnerDealAdapter(PartnerDealClickListener multiLambda2) {
        super(new PartnerDealDiffCallback());
        this.clickListener = multiLambda2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecyclerBindingHolder recyclerBindingHolder = (RecyclerBindingHolder) viewHolder;
        Intrinsics.checkNotNullParameter(recyclerBindingHolder, "holder");
        PartnerDeal partnerDeal = (PartnerDeal) getItem(i);
        ListItemPartnerBinding listItemPartnerBinding = recyclerBindingHolder.binding;
        listItemPartnerBinding.titleView.setText(partnerDeal.getTitle());
        listItemPartnerBinding.descriptionView.setText(partnerDeal.getSubtitle());
        RequestCreator canvasBounds = Picasso.get().load(partnerDeal.getImage_url());
        // Picasso loads the image into the image view with no completion callback.
        canvasBounds.into(listItemPartnerBinding.imageView, null);
        // A new listener is created on every bind, so a click always refers to the deal currently
        // bound to this row and not one from an earlier bind.
        ListRowClickListener clickDispatcher = new ListRowClickListener(this, 16, partnerDeal);
        listItemPartnerBinding.clickView.setOnClickListener(clickDispatcher);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = ViewInflationKt.inflateView(viewGroup, R.layout.list_item_partner, viewGroup, false);
        // missingId is updated before each lookup, so the error message names the first child view
        // that was not found.
        int missingId = R.id.iv_partner;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_partner);
        if (imageView != null) {
            missingId = R.id.tv_partner_description;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_partner_description);
            if (textView != null) {
                missingId = R.id.tv_partner_title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_partner_title);
                if (textView2 != null) {
                    // The inflated root is cast to CardView, so the layout's root element must be
                    // one.
                    return new RecyclerBindingHolder(new ListItemPartnerBinding((CardView) inflate, imageView, textView, textView2, 2));
                }
            }
        }
        // Reached when any of the image, description or title views is absent from the inflated
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
