/*
 * Lets a holder expose and replace its ItemData through a getter and setter pair.
 */
package com.belretec.messenger.support;

public interface ItemDataHolder {
    ItemData getItemData();

    void setItemData(ItemData itemData);
}
