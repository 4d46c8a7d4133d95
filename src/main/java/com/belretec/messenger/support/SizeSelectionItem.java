/*
 * Immutable value that describes one size option in a product selection: its size number, product
 * type, optional product item, selected and enabled flags, and chosen quantity. copyWithSelection
 * derives a new item when only the selection state changes. equals, hashCode and toString cover
 * all six fields in constructor order.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.MainProductItem;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyMainProductType;
import kotlin.jvm.internal.Intrinsics;

public final class SizeSelectionItem {

   public final boolean isEnabled;
   public final boolean isSelected;
   /**
    * May be null; equals uses a null-aware comparison for it and hashCode counts it as 0.
    */
   public final MainProductItem mainProductItem;
   public final ShopifyMainProductType mainProductType;
   public final int productSize;
   public final int selectedQuantity;

   public SizeSelectionItem(int productSize, ShopifyMainProductType mainProductType, MainProductItem mainProductItem, boolean isSelected, boolean isEnabled, int selectedQuantity) {
      // Only the product type is required to be non-null.
      Intrinsics.checkNotNullParameter(mainProductType, "mainProductType");
      this.productSize = productSize;
      this.mainProductType = mainProductType;
      this.mainProductItem = mainProductItem;
      this.isSelected = isSelected;
      this.isEnabled = isEnabled;
      this.selectedQuantity = selectedQuantity;
   }

   // Copies the item with a new selection state, keeping size, type and product item
   public static SizeSelectionItem copyWithSelection(SizeSelectionItem item, boolean isSelected, boolean isEnabled, int selectedQuantity) {
      int productSize = item.productSize;
      ShopifyMainProductType mainProductType = item.mainProductType;
      MainProductItem mainProductItem = item.mainProductItem;
      item.getClass();
      Intrinsics.checkNotNullParameter(mainProductType, "mainProductType");
      // For example, copying a size-3 item with isSelected true, isEnabled true and quantity 2
      // keeps size 3, the type and the product item. The copy equals the original only if the
      // original already had those flags and that quantity.
      return new SizeSelectionItem(productSize, mainProductType, mainProductItem, isSelected, isEnabled, selectedQuantity);
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof SizeSelectionItem)) {
         return false;
      } else {
         SizeSelectionItem item = (SizeSelectionItem)other;
         if(this.productSize != item.productSize) {
            return false;
         } else if(this.mainProductType != item.mainProductType) {
            return false;
         } else if(!Intrinsics.areEqual(this.mainProductItem, item.mainProductItem)) {
            return false;
         } else if(this.isSelected != item.isSelected) {
            return false;
         } else if(this.isEnabled != item.isEnabled) {
            return false;
         } else {
            return this.selectedQuantity == item.selectedQuantity;
         }
      }
   }

   @Override
   public final int hashCode() {
      int sizeHash = Integer.hashCode(this.productSize) * 31;
      int typeHash = (this.mainProductType.hashCode() + sizeHash) * 31;
      // The selected and enabled flags are mixed in through combineHash with multiplier 31, after
      // the product item hash.
      int flagsHash = CodeHelpers.combineHash(CodeHelpers.combineHash(((this.mainProductItem == null ? 0 : this.mainProductItem.hashCode()) + typeHash) * 31, 31, this.isSelected), 31, this.isEnabled);
      return Integer.hashCode(this.selectedQuantity) + flagsHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("SizeSelectionItem(productSize=")).append(this.productSize).append(", mainProductType=").append(this.mainProductType).append(", mainProductItem=").append(this.mainProductItem).append(", isSelected=").append(this.isSelected).append(", isEnabled=").append(this.isEnabled).append(", selectedQuantity=");
      // The quantity and the closing ')' are handed to Strings.finish to complete the text.
      return Strings.finish(builder, this.selectedQuantity, ')');
   }
}
