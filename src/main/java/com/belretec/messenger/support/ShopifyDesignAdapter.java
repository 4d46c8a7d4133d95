/*
 * List adapter for design choices. onCreateViewHolder inflates a selection card and checks its
 * child views, and onBindViewHolder fills a card from a DesignSelectionItem's image, availability,
 * collection type, selection and quantity. Items are compared by an ArticleModuleDiffCallback, and
 * the click listener on an available card is built from this adapter and the item.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.belretec.messenger.support.Oh0;
import com.belretec.messenger.support.b90;
import com.belretec.messenger.support.c2;
import com.belretec.messenger.support.iW;
import com.google.android.material.card.MaterialCardView;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyDesignType;

public final class ShopifyDesignAdapter extends ListAdapterBase {
    public final Oh0 onItemClick;

    public ShopifyDesignAdapter(iW onClick) {
        super(new ArticleModuleDiffCallback(26));
        // The listener passed in must also be an Oh0, or this cast throws ClassCastException.
        this.onItemClick = (Oh0) onClick;
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.g holder, int i) {
        b90.f(holder, "holder");
        c2 binding = ((DesignViewHolder) holder).binding;
        CardViewUtils.resetCard((MaterialCardView) binding.d);
        DesignSelectionItem item = (DesignSelectionItem) this.getItem(i);
        ImageLoader.get().load(item.variant.getImage_url()).into((ImageView) binding.e, null);
        TextView badge = (TextView) binding.g;
        ShopifyDesignType collection = ShopifyDesignType.COLLECTION;
        Boolean available = item.isAvailable;
        // The badge shows for collection designs and for items whose availability check fails,
        // while an available non-collection item hides it; visibility 0 is VISIBLE and 8 is GONE.
        badge.setVisibility(item.designType == collection || !b90.a(available, Boolean.TRUE) ? 0 : 8);
        View root = (LinearLayout) binding.b;
        // Unavailability takes priority, so an unavailable collection item shows the
        // soon-available text rather than the limited-edition one; a hidden badge keeps whatever
        // text it had.
        if (!b90.a(available, Boolean.TRUE)) {
            badge.setText(root.getContext().getString(R.string.soon_available_again));
            badge.setBackgroundColor(ColorCompat.resolveColor(root.getContext(), R.color.inactivecolor));
        }
        else if (item.designType == collection) {
            badge.setText(root.getContext().getString(R.string.limited_edition));
            badge.setBackgroundColor(ColorCompat.resolveColor(root.getContext(), R.color.limitedEditionColor));
        }
        TextView amount = (TextView) binding.f;
        boolean selected = item.isSelected;
        // The fade runs only when the amount is about to become visible, so rebinding an already
        // selected card does not replay it.
        if (selected && amount.getVisibility() != 0) {
            CardViewUtils.fadeIn(amount);
        }
        Context context = root.getContext();
        // 1dp stroke when selected, none otherwise
        int strokeWidth = (int) ((float) context.getResources().getDisplayMetrics().densityDpi / 160 * (selected ? 1.0f : 0.0f));
        MaterialCardView card = (MaterialCardView) binding.d;
        card.setStrokeWidth(strokeWidth);
        amount.setVisibility(selected ? 0 : 8);
        // The bottom padding view and the amount swap visibility: selected items show the quantity
        // and unselected ones show the padding.
        binding.c.setVisibility(selected ? 8 : 0);
        amount.setText(item.selectedQuantity + "");
        // Unavailable cards are drawn at half opacity, and only available cards get a click
        // listener.
        card.setAlpha(!b90.a(available, Boolean.TRUE) ? 0.5f : 1f);
        if (b90.a(available, Boolean.TRUE)) {
            card.setOnClickListener(new DispatchingClickListener(this, 7, item));
        }
    }

    @Override
    public final androidx.recyclerview.widget.g onCreateViewHolder(ViewGroup parent, int i) {
        b90.f(parent, "parent");
        View view = CodeHelpers.inflateView(parent, R.layout.list_item_shopify_config_design_selection_item, parent, false);
        // missingId is advanced before each lookup, so the thrown exception names the first child
        // that is absent; itemHolder is checked but not kept in the binding.
        int missingId = R.id.amount_text;
        TextView amountText = (TextView) MessageTimeFormatter.findViewInChildren(view, R.id.amount_text);
        if (amountText != null) {
            missingId = R.id.bottom_empty_padding;
            View bottomPadding = MessageTimeFormatter.findViewInChildren(view, R.id.bottom_empty_padding);
            if (bottomPadding != null) {
                missingId = R.id.card_view;
                MaterialCardView cardView = (MaterialCardView) MessageTimeFormatter.findViewInChildren(view, R.id.card_view);
                if (cardView != null) {
                    missingId = R.id.itemHolder;
                    if (((ConstraintLayout) MessageTimeFormatter.findViewInChildren(view, R.id.itemHolder)) != null) {
                        missingId = R.id.iv_design;
                        ImageView designImage = (ImageView) MessageTimeFormatter.findViewInChildren(view, R.id.iv_design);
                        if (designImage != null) {
                            missingId = R.id.limited_edition_text;
                            TextView limitedEditionText = (TextView) MessageTimeFormatter.findViewInChildren(view, R.id.limited_edition_text);
                            if (limitedEditionText != null) {
                                // The root must be a LinearLayout, as the cast requires; it
                                // becomes both the binding's root and the holder's item view.
                                LinearLayout layout = (LinearLayout) view;
                                c2 binding = new c2(layout, amountText, bottomPadding, cardView, designImage, limitedEditionText);
                                DesignViewHolder viewHolder = new DesignViewHolder(layout);
                                viewHolder.binding = binding;
                                return viewHolder;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}
