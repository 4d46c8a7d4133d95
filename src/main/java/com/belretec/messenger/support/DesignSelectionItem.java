/*
 * Immutable, serializable value describing one design option in a subscription configuration. Its
 * identity is its full field set: equals, hashCode and toString each cover all ten fields in the
 * same order. copy derives a new item that differs only in selection state and quantity.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.DesignVariant;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyDesignType;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyMainProductType;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class DesignSelectionItem implements Serializable {
    public final String designId;
    public final int size;
    public final ShopifyDesignType designType;
    public final ShopifyMainProductType shopifyMainProductType;
    public final DesignVariant variant;
    public final boolean isSelected;
    public final int selectedQuantity;
    public final double price;
    public final double regularPrice;
    /**
     * Boxed, so availability can be unknown (null); equals and hashCode treat null as a value of
     * its own.
     */
    public final Boolean isAvailable;

    public DesignSelectionItem(String designId, int size, ShopifyDesignType designType, ShopifyMainProductType shopifyMainProductType, DesignVariant variant, boolean isSelected, int selectedQuantity, double price, double regularPrice, Boolean isAvailable) {
        // Only these two parameters are null-checked; designType and isAvailable may be null, and
        // equals and hashCode allow for that.
        Intrinsics.checkNotNullParameter(designId, "designId");
        Intrinsics.checkNotNullParameter(shopifyMainProductType, "shopifyMainProductType");
        this.designId = designId;
        this.size = size;
        this.designType = designType;
        this.shopifyMainProductType = shopifyMainProductType;
        this.variant = variant;
        this.isSelected = isSelected;
        this.selectedQuantity = selectedQuantity;
        this.price = price;
        this.regularPrice = regularPrice;
        this.isAvailable = isAvailable;
    }

    /**
     * Builds a new item that keeps every field of the source except isSelected and
     * selectedQuantity, which come from the arguments. The source itself is not changed, and a
     * null source fails on the first field read.
     */
    public static DesignSelectionItem copy(DesignSelectionItem designSelectionItem, boolean isSelected, int selectedQuantity) {
        String designId = designSelectionItem.designId;
        int size = designSelectionItem.size;
        ShopifyDesignType designType = designSelectionItem.designType;
        ShopifyMainProductType shopifyMainProductType = designSelectionItem.shopifyMainProductType;
        DesignVariant variant = designSelectionItem.variant;
        double price = designSelectionItem.price;
        double regularPrice = designSelectionItem.regularPrice;
        Boolean isAvailable = designSelectionItem.isAvailable;
        designSelectionItem.getClass();
        Intrinsics.checkNotNullParameter(designId, "designId");
        Intrinsics.checkNotNullParameter(shopifyMainProductType, "shopifyMainProductType");
        return new DesignSelectionItem(designId, size, designType, shopifyMainProductType, variant, isSelected, selectedQuantity, price, regularPrice, isAvailable);
    }

    /**
     * Compares fields in declaration order and returns false at the first difference. Reference
     * fields go through Intrinsics.areEqual, which treats two nulls as equal, and the enum fields
     * compare by identity. Prices use Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
     * which matches Double.hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DesignSelectionItem)) {
            return false;
        }
        DesignSelectionItem other = (DesignSelectionItem) obj;
        if (!Intrinsics.areEqual(this.designId, other.designId)) {
            return false;
        }
        if (this.size != other.size) {
            return false;
        }
        if (this.designType != other.designType) {
            return false;
        }
        if (this.shopifyMainProductType != other.shopifyMainProductType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.variant, other.variant)) {
            return false;
        }
        if (this.isSelected != other.isSelected) {
            return false;
        }
        if (this.selectedQuantity != other.selectedQuantity) {
            return false;
        }
        if (Double.compare(this.price, other.price) != 0) {
            return false;
        }
        if (Double.compare(this.regularPrice, other.regularPrice) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAvailable, other.isAvailable)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order as equals, with multiplier 31: each step adds a field's
     * hash to the running value and multiplies by 31. The int and boolean fields are passed,
     * together with the running value and 31, to Strings.hashInt and Outlines.hashBoolean.
     */
    @Override
    public final int hashCode() {
        int sizeHash = Strings.hashInt(this.size, this.designId.hashCode() * 31, 31);
        ShopifyDesignType shopifyDesignType = this.designType;
        // A null designType adds 0, so in that case the value is just sizeHash * 31.
        int hashCode = (sizeHash + (shopifyDesignType == null ? 0 : shopifyDesignType.hashCode())) * 31;
        int hashCode2 = (this.shopifyMainProductType.hashCode() + hashCode) * 31;
        int hashCode3 = (this.variant.hashCode() + hashCode2) * 31;
        int quantityHash = Strings.hashInt(this.selectedQuantity, Outlines.hashBoolean(hashCode3, 31, this.isSelected), 31);
        int hashCode4 = (Double.hashCode(this.price) + quantityHash) * 31;
        int hashCode5 = (Double.hashCode(this.regularPrice) + hashCode4) * 31;
        Boolean bool = this.isAvailable;
        // The last field is added without a final multiply. A null isAvailable leaves hashCode5
        // unchanged, while TRUE and FALSE add Boolean's hash of 1231 or 1237.
        return hashCode5 + (bool != null ? bool.hashCode() : 0);
    }

    /**
     * Prints the class name followed by every field as name=value, with null fields shown as null.
     */
    @Override
    public final String toString() {
        return "DesignSelectionItem(designId=" + this.designId + ", size=" + this.size + ", designType=" + this.designType + ", shopifyMainProductType=" + this.shopifyMainProductType + ", variant=" + this.variant + ", isSelected=" + this.isSelected + ", selectedQuantity=" + this.selectedQuantity + ", price=" + this.price + ", regularPrice=" + this.regularPrice + ", isAvailable=" + this.isAvailable + ')';
    }
}
