/*
 * Interface combining CallableBase and SignalSource, with getters for checkout state, payment
 * state, an analytics wrapper and delivery info.
 */
package com.belretec.messenger.support;

public interface ScreenState extends CallableBase, SignalSource {
    CheckoutState getCheckoutState();

    PaymentState getPaymentState();

    ComponentWrapper getAnalytics();

    TagInterface getDeliveryInfo();
}
