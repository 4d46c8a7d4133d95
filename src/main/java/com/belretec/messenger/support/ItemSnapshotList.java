/*
 * Read-only view of loaded items padded by placeholder counts on both sides. Positions inside the
 * padding read as null, and the size counts placeholders and items together.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;

/**
 * Snapshot of presented items with placeholder counts before and after them.
 */
public final class ItemSnapshotList extends AbstractItemList {

    public final int placeholdersBefore;
    public final int placeholdersAfter;
    public final ArrayList items;

    public ItemSnapshotList(ArrayList items, int placeholdersBefore, int placeholdersAfter) {
        this.placeholdersBefore = placeholdersBefore;
        this.placeholdersAfter = placeholdersAfter;
        this.items = items;
    }

    @Override
    public final int getSize() {
        return this.items.size() + this.placeholdersBefore + this.placeholdersAfter;
    }

    @Override
    public final Object get(int index) {
        Object item = null;
        // Placeholder positions before and after the items map to null.
        if (index < 0 || index >= this.placeholdersBefore) {
            if (index < this.items.size() + this.placeholdersBefore && this.placeholdersBefore <= index) {
                item = this.items.get(index - this.placeholdersBefore);
            } else {
                int itemsEnd = this.items.size() + this.placeholdersBefore;
                // Only the trailing placeholder range passes this check; negative indexes and
                // indexes at or past the size throw.
                if (index >= this.getSize() || itemsEnd > index) {
                    throw new IndexOutOfBoundsException("Illegal attempt to access index " + index
                            + " in ItemSnapshotList of size " + this.getSize());
                }
            }
        }
        return item;
    }
}
