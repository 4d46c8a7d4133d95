/*
 * Serializable order record with billing address, cart, deliveries, email, id, payment methods and
 * phone. The mask constructor fills fields from a bit mask of the values that were present, giving
 * absent lists EmptyList and absent address, email or phone null. The cart constructor builds a
 * minimal order. equals, hashCode and toString cover all seven fields in the same order.
 */
package com.belretec.messenger.support;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class OrderDetails {

    /**
     * One entry per field, in declaration order. Only index 2 (deliveries) and index 5
     * (paymentMethods) need list serializers; the other entries are null.
     */
    public static final KSerializer[] childSerializers = {null, null, new ArrayListSerializer(DeliveryInfoSerializer.INSTANCE), null, null, new ArrayListSerializer(PaymentMethodSerializer.INSTANCE), null};
    public final BillingAddress billingAddress;
    public final Cart cart;
    public final List deliveries;
    public final String email;
    public final String id;
    public final List paymentMethods;
    public final String phone;
    public static final OrderDetailsCompanion Companion = new OrderDetailsCompanion();

    /**
     * Bit i of n marks field i as present, from billingAddress at bit 0 to phone at bit 6. For
     * example, n = 0x13 sets billingAddress, cart and id, so deliveries and paymentMethods become
     * EmptyList and email and phone become null.
     */
    public OrderDetails(final int n, final BillingAddress billingAddress, final Cart cart, final List deliveries, final String email, final String id, final List paymentMethods, final String phone) {
        // cart and id are required
        if (18 != (n & 0x12)) {
            // A missing bit, as in n = 0x02, goes to BN1.d with the expected mask 18 and the
            // descriptor. The throw that follows means the constructor never completes in that
            // case.
            BN1.d(n, 18, OrderDetailsSerializer.descriptor);
            throw null;
        }
        if ((n & 0x1) == 0x0) {
            this.billingAddress = null;
        }
        else {
            this.billingAddress = billingAddress;
        }
        // cart and id are assigned without their own mask check because the check above already
        // requires both bits.
        this.cart = cart;
        // A single EmptyList instance serves both absent lists.
        final EmptyList deliveries2 = EmptyList.INSTANCE;
        if ((n & 0x4) == 0x0) {
            this.deliveries = deliveries2;
        }
        else {
            this.deliveries = deliveries;
        }
        if ((n & 0x8) == 0x0) {
            this.email = null;
        }
        else {
            this.email = email;
        }
        this.id = id;
        if ((n & 0x20) == 0x0) {
            this.paymentMethods = deliveries2;
        }
        else {
            this.paymentMethods = paymentMethods;
        }
        if ((n & 0x40) == 0x0) {
            this.phone = null;
        }
        else {
            this.phone = phone;
        }
    }

    /**
     * Minimal order holding only a cart: both lists are the shared EmptyList, id is empty, and the
     * address, email and phone are null.
     */
    public OrderDetails(final Cart cart) {
        final EmptyList deliveries = EmptyList.INSTANCE;
        this.billingAddress = null;
        this.cart = cart;
        this.deliveries = deliveries;
        this.email = null;
        this.id = "";
        this.paymentMethods = this.deliveries;
        this.phone = null;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OrderDetails)) {
            return false;
        }
        final OrderDetails orderDetails = (OrderDetails)o;
        // Intrinsics.areEqual handles null, so a null address, email or phone matches only another
        // null.
        return Intrinsics.areEqual(this.billingAddress, orderDetails.billingAddress) && Intrinsics.areEqual(this.cart, orderDetails.cart) && Intrinsics.areEqual(this.deliveries, orderDetails.deliveries) && Intrinsics.areEqual(this.email, orderDetails.email) && Intrinsics.areEqual(this.id, orderDetails.id) && Intrinsics.areEqual(this.paymentMethods, orderDetails.paymentMethods) && Intrinsics.areEqual(this.phone, orderDetails.phone);
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and null fields count as 0.
        // Reordering the steps changes every hash.
        final BillingAddress billingAddress = this.billingAddress;
        final int hashCode = ((billingAddress == null) ? 0 : billingAddress.hashCode()) * 31;
        final Cart cart = this.cart;
        final int hashCode2 = cart.hashCode();
        final List deliveries = this.deliveries;
        final int c = Strings.combineListHash((hashCode2 + hashCode) * 31, 31, deliveries);
        final String email = this.email;
        final int hashCode3 = (c + ((email == null) ? 0 : email.hashCode())) * 31;
        final String id = this.id;
        final List paymentMethods = this.paymentMethods;
        final int c2 = Strings.combineListHash(Strings.combineStringHash(id, hashCode3, 31), 31, paymentMethods);
        final String phone = this.phone;
        return c2 + ((phone == null) ? 0 : phone.hashCode());
    }

    @Override
    public String toString() {
        // Yields text of the form OrderDetails(billingAddress=..., cart=..., ...). The last part
        // is added by CodeHelpers.appendStringChar from phone and ')'.
        final BillingAddress billingAddress = this.billingAddress;
        final Cart cart = this.cart;
        final List deliveries = this.deliveries;
        final String email = this.email;
        final String id = this.id;
        final List paymentMethods = this.paymentMethods;
        final String phone = this.phone;
        final StringBuilder sb = new StringBuilder("OrderDetails(billingAddress=");
        sb.append(billingAddress);
        sb.append(", cart=");
        sb.append(cart);
        sb.append(", deliveries=");
        sb.append(deliveries);
        sb.append(", email=");
        sb.append(email);
        sb.append(", id=");
        sb.append(id);
        sb.append(", paymentMethods=");
        sb.append(paymentMethods);
        sb.append(", phone=");
        return CodeHelpers.appendStringChar(sb, phone, ')');
    }
}
