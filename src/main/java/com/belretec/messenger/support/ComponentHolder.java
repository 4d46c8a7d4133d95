/*
 * Holds one MetricsSession in a final field set by the constructor.
 */
package com.belretec.messenger.support;

public final class ComponentHolder {

    public final MetricsSession component;

    public ComponentHolder(MetricsSession component) {
        this.component = component;
    }
}
