/*
 * Holds a list that starts empty. Its text form is the class name followed directly by
 * CollectionUtils.toList of the values.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.List;

public final class DefinitionParameters {
    public final List values;

    public DefinitionParameters() {
        ArrayList arrayList = new ArrayList();
        this.values = arrayList;
    }

    @Override
    public final String toString() {
        return "DefinitionParameters" + CollectionUtils.toList((Iterable) this.values);
    }
}
