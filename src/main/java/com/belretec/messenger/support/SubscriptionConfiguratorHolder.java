package com.belretec.messenger.support;

/**
 * Written for the build: the object the graph shares between the Shopify configurator
 * screens and the subscription list (ServiceFactory, kind 0 index 6; the view models take it as
 * their shared view model). No member of it is called from the graph.
 */
public final class SubscriptionConfiguratorHolder {
}
