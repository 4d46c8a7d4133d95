package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder.Retailer;

/** Written: what StoreRetailerAdapter calls when a retailer is clicked. */
public interface RetailerClickListener {
    void onRetailerClick(Retailer retailer);
}
