/*
 * Holds the state of a shipping-address form as fields only: the ShippingAddress, the typed text,
 * an item list, and a set of observable loading-state holders for the screen to watch. events has
 * no replay and no buffer. An emit therefore suspends until every active collector has taken the
 * event, an event emitted with no collector is dropped, and late subscribers never see past
 * events.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShippingAddress;

import java.util.ArrayList;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class CheckoutFormViewModel extends BaseViewModel {
    public ShippingAddress shippingAddress;
    public final MutableLoadingState addressInput = new MutableLoadingState();
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final MutableLoadingState formState = new MutableLoadingState();
    public final MutableLoadingState validationState = new MutableLoadingState();
    public final MutableLoadingState saveState = new MutableLoadingState();
    public final MutableLoadingState errorState = new MutableLoadingState();
    public final MutableLoadingState progressState = new MutableLoadingState();
    public final MutableLoadingState resultState = new MutableLoadingState();
    /**
     * Starts as an empty string rather than null, so readers need no null check.
     */
    public String inputText = "";
    public final MutableLoadingState countriesState = new MutableLoadingState();
    public final MutableLoadingState confirmState = new MutableLoadingState();
    public final ArrayList items = new ArrayList<>();
    public final MutableLoadingState selectionState = new MutableLoadingState();
}
