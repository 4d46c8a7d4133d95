/*
 * Adapts a DiffCallback2 item comparer to position-based diffing between an old list and a new
 * list of items.
 */
package com.belretec.messenger.support;

public final class DiffCallback extends BaseDiffCallback {
    public final DiffCallback2 itemCallback;
    public final ItemList oldList;
    public final int oldSize;
    public final PageState newList;
    public final int newSize;

    /**
     * The sizes are taken as given rather than read from the lists, so they must match the item
     * counts the diff will index.
     */
    public DiffCallback(ItemList itemList, PageState pageState, DiffCallback2 diffCallback, int i, int i2) {
        this.oldList = itemList;
        this.newList = pageState;
        this.itemCallback = diffCallback;
        this.oldSize = i;
        this.newSize = i2;
    }

    @Override
    public final boolean areContentsTheSame(int i, int i2) {
        // i indexes the old list and i2 the new one; the same object in both always counts as
        // unchanged.
        Object item = ((PageState) this.oldList).getItem(i);
        Object item2 = this.newList.getItem(i2);
        if (item == item2) {
            return true;
        }
        return this.itemCallback.areContentsTheSame(item, item2);
    }

    @Override
    public final boolean areItemsTheSame(int i, int i2) {
        Object item = ((PageState) this.oldList).getItem(i);
        Object item2 = this.newList.getItem(i2);
        if (item == item2) {
            return true;
        }
        return this.itemCallback.areItemsTheSame(item, item2);
    }

    @Override
    public final Object getChangePayload(int i, int i2) {
        Object item = ((PageState) this.oldList).getItem(i);
        Object item2 = this.newList.getItem(i2);
        if (item == item2) {
            // Identical references give Boolean.TRUE as the payload without asking the item
            // callback.
            return Boolean.TRUE;
        }
        return this.itemCallback.getChangePayload(item, item2);
    }

    @Override
    public final int getNewListSize() {
        return this.newSize;
    }

    @Override
    public final int getOldListSize() {
        return this.oldSize;
    }
}
