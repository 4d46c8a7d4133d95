/*
 * Immutable value describing one add-on product offered next to the main configuration: its
 * display text, image, prices and the user's current choice. The choice fields (selected,
 * one-time, quantity) change only by building a new instance through copyWith, which keeps
 * identity, pricing and availability from the source. equals and hashCode cover all eleven fields,
 * so two items that differ only in selection or quantity are unequal.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.DesignVariant;

import java.io.Serializable;
import java.util.Objects;

/**
 * Implementing Serializable means the referenced product object is written too, so serialization
 * fails with NotSerializableException if that DesignVariant instance is not itself serializable.
 */
public final class AdditionalProductItem implements Serializable {

    public final String id;
    public final String caption;
    public final DesignVariant product;
    public final String image;
    public final String title;
    /**
     * Boxed, so a price may be absent; equals and hashCode treat null as a value of its own rather
     * than as zero.
     */
    public final Double price;
    public final Double priceAfterDiscount;
    public final boolean isSelected;
    /**
     * Boxed Boolean, so it has three states: true, false and null (not set); null equals only
     * null.
     */
    public final Boolean isOneTime;
    /**
     * Boxed and may be null, which equals and hashCode keep distinct from a quantity of 0.
     */
    public final Integer selectedQuantity;
    public final boolean isAvailable;

    public AdditionalProductItem(String id,
                                 String caption,
                                 DesignVariant product,
                                 String image,
                                 String title,
                                 Double price,
                                 Double priceAfterDiscount,
                                 boolean isSelected,
                                 Boolean isOneTime,
                                 Integer selectedQuantity,
                                 boolean isAvailable) {
        this.id = id;
        this.caption = caption;
        this.product = product;
        this.image = image;
        this.title = title;
        this.price = price;
        this.priceAfterDiscount = priceAfterDiscount;
        this.isSelected = isSelected;
        this.isOneTime = isOneTime;
        this.selectedQuantity = selectedQuantity;
        this.isAvailable = isAvailable;
    }

    /**
     * Copies every field from product except the three choice values. For example, copyWith(item,
     * true, false, 2) returns an item like the source but selected, not one-time and with quantity
     * 2. product must be non-null, since its fields are read directly.
     */
    public static AdditionalProductItem copyWith(AdditionalProductItem product, boolean isSelected, Boolean isOneTime, Integer quantity) {
        return new AdditionalProductItem(
                product.id,
                product.caption,
                product.product,
                product.image,
                product.title,
                product.price,
                product.priceAfterDiscount,
                isSelected,
                isOneTime,
                quantity,
                product.isAvailable);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AdditionalProductItem)) return false;
        AdditionalProductItem that = (AdditionalProductItem) o;
        // Primitives are compared with == first as a cheap exit; object fields use Objects.equals,
        // so two nulls match and null never matches a value.
        return isSelected == that.isSelected &&
                isAvailable == that.isAvailable &&
                Objects.equals(id, that.id) &&
                Objects.equals(caption, that.caption) &&
                Objects.equals(product, that.product) &&
                Objects.equals(image, that.image) &&
                Objects.equals(title, that.title) &&
                Objects.equals(price, that.price) &&
                Objects.equals(priceAfterDiscount, that.priceAfterDiscount) &&
                Objects.equals(isOneTime, that.isOneTime) &&
                Objects.equals(selectedQuantity, that.selectedQuantity);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals with a multiplier of 31, adding 0 for a
        // null nullable field, so equal items yield equal hashes.
        int result = id.hashCode();
        result = 31 * result + (caption != null ? caption.hashCode() : 0);
        result = 31 * result + (product != null ? product.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (priceAfterDiscount != null ? priceAfterDiscount.hashCode() : 0);
        result = 31 * result + Boolean.hashCode(isSelected);
        result = 31 * result + (isOneTime != null ? isOneTime.hashCode() : 0);
        result = 31 * result + (selectedQuantity != null ? selectedQuantity.hashCode() : 0);
        result = 31 * result + Boolean.hashCode(isAvailable);
        return result;
    }

    @Override
    public String toString() {
        return "AdditionalProductItem(" +
                "id=" + id +
                ", caption=" + caption +
                ", product=" + product +
                ", image=" + image +
                ", title=" + title +
                ", price=" + price +
                ", priceAfterDiscount=" + priceAfterDiscount +
                ", isSelected=" + isSelected +
                ", isOneTime=" + isOneTime +
                ", selectedQuantity=" + selectedQuantity +
                ", isAvailable=" + isAvailable +
                ')';
    }
}
