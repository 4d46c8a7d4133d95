/*
 * Immutable price breakdown with a discount list and four optional Money amounts. The bitmask
 * constructor is used for deserialization, and childSerializers lists per-field serializers in
 * field order. Fields whose bit is absent take a default value: the discount list becomes an empty
 * list and the amounts become null.
 */
package com.belretec.messenger.support;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class Price {

    public static final PriceCompanion Companion = new PriceCompanion();


    /**
     * Index 0 is a string-list serializer for discounts. The four null slots correspond to the
     * Money fields, which have no entry here.
     */
    public static final KSerializer[] childSerializers;

    public final List discounts;
    
    public final Money shipping;
    
    public final Money subtotal;
    
    public final Money taxes;
    
    public final Money total;


    static {
        childSerializers = new KSerializer[]{new ListSerializer(StringSerialization.INSTANCE), null, null, null, null};
    }

    /**
     * Each bit of seen marks a supplied field: bit 0 for discounts, 1 for shipping, 2 for
     * subtotal, 3 for taxes, 4 for total. For example, seen = 21 (0b10101) keeps discounts,
     * subtotal and total, while shipping and taxes become null.
     */
    public Price(int seen, List discounts, Money shipping, Money subtotal, Money taxes, Money total) {
        if ((seen & 0b1)==0) {
            // An absent discount list becomes an empty list rather than null, matching the
            // no-argument constructor.
            this.discounts = EmptyList.INSTANCE;
        } else {
            this.discounts = discounts;
        }
        if((seen & 0b10)==0){
            this.shipping = null;
        }else{
            this.shipping = shipping;
        }
        if((seen & 4)==0){
            this.subtotal = null;
        }else{
            this.subtotal = subtotal;
        }
        if((seen & 8)==0){
            this.taxes = null;
        }else{
            this.taxes = taxes;
        }
        if((seen & 16)==0){
            this.total = null;
        }else{
            this.total = total;
        }
    }

    /**
     * Produces the same state as the bitmask constructor with seen = 0.
     */
    public Price() {
        List discounts = EmptyList.INSTANCE;
        this.discounts = discounts;
        this.shipping = null;
        this.subtotal = null;
        this.taxes = null;
        this.total = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Price) {
            List discounts = ((Price) other).discounts;
            if (!Intrinsics.areEqual(this.discounts, discounts)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.shipping, ((Price) other).shipping)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.subtotal, ((Price) other).subtotal)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.taxes, ((Price) other).taxes)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.total, ((Price) other).total)) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        List discounts = this.discounts;
        // Combines the fields in declaration order with multiplier 31 and 0 for null, consistent
        // with the five fields compared in equals.
        int hashCode = ((discounts == null ? 0 : discounts.hashCode()) * 31);
        Money shipping = this.shipping;
        int hashCode2 = (hashCode + (shipping == null ? 0 : shipping.hashCode())) * 31;
        Money subtotal = this.subtotal;
        int hashCode3 = (hashCode2 + (subtotal == null ? 0 : subtotal.hashCode())) * 31;
        Money taxes = this.taxes;
        int hashCode4 = (hashCode3 + (taxes == null ? 0 : taxes.hashCode())) * 31;
        Money total = this.total;
        return hashCode4 + (total == null ? 0 : total.hashCode());
    }

    @Override
    public final String toString() {

        List discounts = this.discounts;
        Money shipping = this.shipping;
        Money subtotal = this.subtotal;
        Money taxes = this.taxes;
        Money total = this.total;
        StringBuilder sb = new StringBuilder("Price(discounts=");
        sb.append(discounts);
        sb.append(", shipping=");
        sb.append(shipping);
        sb.append(", subtotal=");
        sb.append(subtotal);
        sb.append(", taxes=");
        sb.append(taxes);
        sb.append(", total=");
        sb.append(total);
        sb.append(")");
        return sb.toString();
    }
}
