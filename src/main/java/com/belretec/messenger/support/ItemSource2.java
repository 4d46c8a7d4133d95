/*
 * Four collection lookups keyed by a class descriptor, one of which also takes a name; the raw
 * Collection return types carry no element type.
 */
package com.belretec.messenger.support;

import java.util.Collection;

public interface ItemSource2 {
    Collection getItems(ClassDescriptor classDescriptor);

    Collection getItemsFiltered(Name name, ClassDescriptor classDescriptor);

    Collection getSelectedItems(ClassDescriptor classDescriptor);

    Collection getVisibleItems(ClassDescriptor classDescriptor);
}
