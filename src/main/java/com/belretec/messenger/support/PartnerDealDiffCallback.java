package com.belretec.messenger.support;

import androidx.recyclerview.widget.DiffUtil;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.partnerdeals.PartnerDeal;

/**
 * Written for PartnerDealAdapter: case 6 of DiffCallback2 (an item callback of many unrelated lists
 * whose other cases need classes not in the build), until DiffCallback2 compiles. A deal is the
 * same item when its id is, and unchanged when it is equal.
 */
public final class PartnerDealDiffCallback extends DiffUtil.ItemCallback<PartnerDeal> {
    @Override
    public boolean areItemsTheSame(PartnerDeal oldItem, PartnerDeal newItem) {
        return oldItem.getId().equals(newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(PartnerDeal oldItem, PartnerDeal newItem) {
        return oldItem.equals(newItem);
    }
}
