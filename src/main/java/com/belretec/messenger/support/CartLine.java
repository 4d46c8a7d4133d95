/*
 * Holds one cart line as a value type. The constructor uses a presence bitmask. Absent optional
 * fields get defaults, and absent required fields raise a missing-fields error before any field is
 * assigned. equals, hashCode and toString cover all seven fields in declaration order.
 */
package com.belretec.messenger.support;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class CartLine {
    public static final CartLineCompanion Companion;
    /**
     * There is one slot per field in declaration order. Only discounts has a serializer, a list of
     * strings, and the other six slots are null.
     */
    public static final KSerializer[] childSerializers;
    public final List discounts;
    public final CartImage image;
    public final String merchandiseId;
    public final Money price;
    public final String productId;
    public final int quantity;
    public final String title;

    static {
        Companion = new CartLineCompanion();
        childSerializers = new KSerializer[]{(new ListSerializer((KSerializer)StringSerialization.INSTANCE)), (KSerializer)null, (KSerializer)null, (KSerializer)null, (KSerializer)null, (KSerializer)null, (KSerializer)null};
    }

    /**
     * Bit n of seen is set when field n was present, counting from 0 in the order discounts,
     * image, merchandiseId, price, productId, quantity, title.
     */
    public CartLine(int seen, List discounts, CartImage image, String merchandiseId, Money price, String productId, int quantity, String title) {
        // price, quantity and title are required
        int required = 104;
        // 104 is 8 + 32 + 64, the bits of price, quantity and title. For example, seen = 105
        // passes with discounts also present, while seen = 72 lacks the quantity bit 32 and fails.
        if (required == (seen & required)) {
            // An absent discounts becomes the empty list, while an absent image, merchandiseId or
            // productId becomes null whatever was passed.
            if ((seen & 1) == 0) {
                discounts = (List)EmptyList.INSTANCE;
            }

            this.discounts = discounts;
            if ((seen & 2) == 0) {
                image = null;
            }

            this.image = image;
            if ((seen & 4) == 0) {
                merchandiseId = null;
            }

            this.merchandiseId = merchandiseId;
            // price, quantity and title are stored as passed because their bits are known to be
            // set on this path.
            this.price = price;
            if ((seen & 16) == 0) {
                productId = null;
            }

            this.productId = productId;
            this.quantity = quantity;
            this.title = title;
        } else {
            // If this call ever returned, throw null would raise a NullPointerException, so an
            // object missing required fields is never built.
            SerializationChecks.throwMissingFields(seen, required, CartLineSerializer.descriptor);
            throw null;
        }
    }

    /**
     * Fields are compared in declaration order with null-tolerant equality, except quantity, which
     * is compared as a plain int.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CartLine)) {
            return false;
        } else {
            CartLine other = (CartLine)o;
            if (!Intrinsics.areEqual(this.discounts, other.discounts)) {
                return false;
            } else if (!Intrinsics.areEqual(this.image, other.image)) {
                return false;
            } else if (!Intrinsics.areEqual(this.merchandiseId, other.merchandiseId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.price, other.price)) {
                return false;
            } else if (!Intrinsics.areEqual(this.productId, other.productId)) {
                return false;
            } else if (this.quantity != other.quantity) {
                return false;
            } else {
                return Intrinsics.areEqual(this.title, other.title);
            }
        }
    }

    /**
     * Folds the field hashes with the multiplier 31 in declaration order. Nullable fields
     * contribute 0 when null, but price and title are dereferenced directly and so must be
     * non-null.
     */
    @Override
    public int hashCode() {
        List discounts = this.discounts;
        int discountsHash;
        if (discounts == null) {
            discountsHash = 0;
        } else {
            discountsHash = discounts.hashCode();
        }

        CartImage image = this.image;
        int imageHash;
        if (image == null) {
            imageHash = 0;
        } else {
            imageHash = image.hashCode();
        }

        String merchandiseId = this.merchandiseId;
        int merchandiseIdHash;
        if (merchandiseId == null) {
            merchandiseIdHash = 0;
        } else {
            merchandiseIdHash = merchandiseId.hashCode();
        }

        int priceHash = this.price.hashCode();
        String productId = this.productId;
        int productIdHash;
        if (productId == null) {
            productIdHash = 0;
        } else {
            productIdHash = productId.hashCode();
        }

        // Example: with the first five hashes all 0 and quantity 2, the fold reaches 2 before the
        // last step, giving 2 * 31 = 62 plus the title's hash.
        return (((((discountsHash * 31 + imageHash) * 31 + merchandiseIdHash) * 31 + priceHash) * 31 + productIdHash) * 31 + this.quantity) * 31 + this.title.hashCode();
    }

    /**
     * Produces CartLine(discounts=..., image=..., ..., title=...), with the helper appending the
     * title and the closing parenthesis.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CartLine(discounts=");
        sb.append(this.discounts);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", merchandiseId=");
        sb.append(this.merchandiseId);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", productId=");
        sb.append(this.productId);
        sb.append(", quantity=");
        sb.append(this.quantity);
        sb.append(", title=");
        return CodeHelpers.appendStringChar(sb, this.title, ')');
    }
}
