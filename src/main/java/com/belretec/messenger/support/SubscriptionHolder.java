/*
 * Holds an items object plus two volatile slots. The registry constructor fills the slots with
 * placeholders, starts with an empty list and registers a listener bound to this holder.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;

public final class SubscriptionHolder {
    public volatile Object primary;
    public final Object items;
    public volatile Object secondary;

    public SubscriptionHolder(ListenerRegistry registry) {
        PrimaryPlaceholder primaryPlaceholder = new PrimaryPlaceholder();
        SecondaryPlaceholder secondaryPlaceholder = new SecondaryPlaceholder();
        this.primary = primaryPlaceholder;
        this.secondary = secondaryPlaceholder;
        this.items = new ArrayList();
        registry.addListener(new RegistryListener(this));
    }

    /**
     * This form sets only items and leaves primary and secondary null.
     */
    public SubscriptionHolder(ItemsSource source) {
        this.items = source;
    }
}
