package com.belretec.messenger.support;

import java.util.Collection;
import java.util.Set;

public interface SetBackedCollection extends Collection {
    /**
     * A collection that can also be returned as a Set.
     */
    Set asSet();
}
