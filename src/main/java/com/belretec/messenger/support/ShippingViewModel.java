/*
 * ViewModel holding the state of a shipping request: two loading states, a MomlifeRequest created
 * once, a submitted flag, and a shipping address that stays null until it is set.
 */
package com.belretec.messenger.support;

import androidx.lifecycle.ViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.MomlifeRequest;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShippingAddress;

public final class ShippingViewModel extends ViewModel {
    public final MutableLoadingState requestState;
    public final MomlifeRequest momlifeRequest;
    public final MutableLoadingState shippingState;
    public boolean requestSubmitted;
    public ShippingAddress shippingAddress;

    public ShippingViewModel() {
        this.requestState = new MutableLoadingState();
        this.momlifeRequest = new MomlifeRequest();
        this.shippingState = new MutableLoadingState();
    }
}
