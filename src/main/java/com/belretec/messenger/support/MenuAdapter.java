/*
 * Adapts a MenuModel's items to a list, hiding the currently expanded item. refreshSelection finds
 * that item's index in nonActionItems and stores it in selectedPosition. getCount then reports one
 * fewer row, and getItem shifts positions at or past the hidden index by one. The item list is
 * nonActionItems when showHidden is set and the visible items otherwise. notifyDataSetChanged
 * recomputes the hidden index before listeners are told.
 */
package com.belretec.messenger.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter {
    public final int itemLayoutRes;
    public final LayoutInflater inflater;
    public boolean forceShowIcon;
    public final MenuModel menu;
    /**
     * -1 means no item is hidden; otherwise it is an index into the full item list.
     */
    public int selectedPosition = -1;
    public final boolean showHidden;

    public MenuAdapter(MenuModel menuModel, LayoutInflater layoutInflater, boolean z, int i) {
        this.showHidden = z;
        this.inflater = layoutInflater;
        this.menu = menuModel;
        this.itemLayoutRes = i;
        // Runs last, since it reads the menu field set just above.
        refreshSelection();
    }

    // Finds the position of the expanded item, which is left out of the adapter's list
    public final void refreshSelection() {
        MenuModel menuModel = this.menu;
        MenuEntry expanded = menuModel.expandedItem;
        if (expanded != null) {
            menuModel.flagActionItems();
            ArrayList arrayList = menuModel.nonActionItems;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                if (((MenuEntry) arrayList.get(i)) == expanded) {
                    this.selectedPosition = i;
                    return;
                }
            }
        }
        this.selectedPosition = -1;
    }

    @Override
    public final MenuEntry getItem(int i) {
        MenuModel menuModel = this.menu;
        ArrayList items;
        if (this.showHidden) {
            menuModel.flagActionItems();
            items = menuModel.nonActionItems;
        } else {
            items = menuModel.getVisibleItems();
        }
        int i2 = this.selectedPosition;
        // Example: with the item at 2 hidden, rows 0 and 1 map to items 0 and 1, and row 2 maps to
        // item 3.
        if (i2 >= 0 && i >= i2) {
            i++;
        }
        return (MenuEntry) items.get(i);
    }

    @Override
    public final int getCount() {
        MenuModel menuModel = this.menu;
        ArrayList items;
        if (this.showHidden) {
            menuModel.flagActionItems();
            items = menuModel.nonActionItems;
        } else {
            items = menuModel.getVisibleItems();
        }
        int i = this.selectedPosition;
        return i < 0 ? items.size() : items.size() - 1;
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(this.itemLayoutRes, viewGroup, false);
        }
        int i2 = getItem(i).groupId;
        int i3 = i - 1;
        // The first row compares its group with itself, so it never gets a divider; later rows get
        // one only when the group id changes.
        int i4 = i3 >= 0 ? getItem(i3).groupId : i2;
        ((ListMenuItemView) view).setGroupDividerEnabled(this.menu.isGroupDividerEnabled() && i2 != i4);
        ItemDataHolder itemDataHolder = (ItemDataHolder) view;
        if (this.forceShowIcon) {
            ((ListMenuItemView) view).setForceShowIcon(true);
        }
        itemDataHolder.setItemData(getItem(i));
        return view;
    }

    @Override
    public final void notifyDataSetChanged() {
        // The hidden index is refreshed first, so the count and items read during the update
        // already skip the right entry.
        refreshSelection();
        super.notifyDataSetChanged();
    }
}
