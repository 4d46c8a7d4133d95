/*
 * Value-class description with one underlying property: it stores the property's Name and its
 * underlying type, tells whether a given name is that property, and prints both in toString.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class InlineClassRepresentation extends ValueClassRepresentation {
    public final Name propertyName;
    public final DefaultPayloadMarker underlyingType;

    public InlineClassRepresentation(Name propertyName, DefaultPayloadMarker underlyingType) {
        super();
        // Only underlyingType is null-checked here; propertyName is stored as given.
        Intrinsics.checkNotNullParameter(underlyingType, "underlyingType");
        this.propertyName = propertyName;
        this.underlyingType = underlyingType;
    }

    @Override
    public final boolean containsPropertyWithName(Name name) {
        return this.propertyName.equals(name);
    }

    @Override
    public final String toString() {
        return "InlineClassRepresentation(underlyingPropertyName=" + ((Object) this.propertyName) + ", underlyingType=" + this.underlyingType + ')';
    }
}
