package com.belretec.messenger.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Written (missing from the tree): the binding of a partner deal's row, list_item_partner, as
 * PartnerDealAdapter builds it (the card, its image, description and title, and the layout
 * variant) and reads it. The whole card takes the row's tap.
 */
public final class ListItemPartnerBinding {
    public final CardView root;
    public final ImageView imageView;
    public final TextView descriptionView;
    public final TextView titleView;
    public final View clickView;
    public final int variant;

    public ListItemPartnerBinding(CardView root, ImageView imageView, TextView descriptionView, TextView titleView, int variant) {
        this.root = root;
        this.imageView = imageView;
        this.descriptionView = descriptionView;
        this.titleView = titleView;
        this.clickView = root;
        this.variant = variant;
    }
}
