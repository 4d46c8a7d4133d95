/*
 * Exposes a list of items, their OutlineProvider source and whether it is empty.
 */
package com.belretec.messenger.support;

import java.util.List;

public interface ItemsHolder {
    List getItems();

    OutlineProvider getSource();

    boolean isEmpty();
}
