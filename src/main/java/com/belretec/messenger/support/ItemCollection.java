package com.belretec.messenger.support;

/**
 * A minimal collection of items.
 */
public interface ItemCollection extends Iterable, Iterator2 {
    /**
     * Returns {@code true} if this collection contains no elements.
     */
    boolean isEmpty();

    /**
     * Finds the entry for the given name.
     */
    TypeArgument getEntryAt(FqName fqName);

    /**
     * Checks whether an entry for the given name is present.
     */
    boolean containsItem(FqName fqName);
}
