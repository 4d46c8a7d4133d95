/*
 * Copies a ComponentBuilder's three parts into final public fields, casting each to its concrete
 * type, so a builder holding the wrong type fails with ClassCastException here.
 */
package com.belretec.messenger.support;

public final class ComponentBundle {
    public final PrimaryComponent primary;
    public final SecondaryComponent secondary;
    public final OrderRecord tertiary;

    public ComponentBundle(ComponentBuilder componentBuilder) {
        this.primary = (PrimaryComponent) componentBuilder.primary;
        this.secondary = (SecondaryComponent) componentBuilder.secondary;
        this.tertiary = (OrderRecord) componentBuilder.tertiary;
    }
}
