/*
 * Item with a name that takes no state, and a label and enabled flag that each depend on a
 * SubscriptionExchangeState.
 */
package com.belretec.messenger.support;

public interface SelectableItem {
    String getLabel(SubscriptionExchangeState subscriptionExchangeState);

    String getName();

    boolean isEnabled(SubscriptionExchangeState subscriptionExchangeState);
}
