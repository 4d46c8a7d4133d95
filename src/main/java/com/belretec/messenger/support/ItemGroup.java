/*
 * Pairs one divider item with a list of items that starts empty and is filled after construction.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;

public final class ItemGroup {
    public final DividerItem dividerItem;
    public final ArrayList items;

    public ItemGroup(DividerItem dividerItem) {
        this.dividerItem = dividerItem;
        items = new ArrayList();
    }
}
