/*
 * Holds one checkout as fifteen immutable, nullable fields: attributes, billing and shipping
 * addresses, contact details, discounts, line items, order, shipping rate, money totals, token and
 * transactions. The only constructor takes a presence mask first and stores either each argument
 * or null, according to that argument's bit. The childSerializers array lists serializers for the
 * list-typed fields by the same positions. equals, hashCode and toString each walk all fields in
 * declaration order, so the mask bits, the serializer slots and these three methods stay in step
 * only if a field is added to every one of them.
 */
package com.belretec.messenger.support;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Checkout {
  /**
   * Shared static companion instance, created once when the class loads.
   */
  public static final SerializerProvider6 Companion = new SerializerProvider6();

  /**
   * Has one slot per field in declaration order. Only the four list fields (slots 0, 3, 5 and 14:
   * attributes, discountApplications, lineItems and transactions) carry a ListSerializer of their
   * element serializer, and every other slot is null.
   */
  public static final KSerializer[] childSerializers = {new ListSerializer(AttributeSerializer.INSTANCE), null, null, new ListSerializer(DiscountApplicationSerializer.INSTANCE), null, new ListSerializer(LineItemSerializer.INSTANCE), null, null, null, null, null, null, null, null, new ListSerializer(TransactionSerializer.INSTANCE)};
  public final List attributes;
  public final Address billingAddress;
  public final String currencyCode;
  public final List discountApplications;
  public final String email;
  public final List lineItems;
  public final Order order;
  public final String phone;
  public final Address shippingAddress;
  public final ShippingRate shippingLine;
  public final Money subtotalPrice;
  public final String token;
  public final Money totalPrice;
  public final Money totalTax;
  public final List transactions;

  /**
   * Bit i of self, counted from 0 in parameter order, decides whether field i takes its argument
   * or becomes null, so an argument whose bit is clear is dropped even when it is non-null. For
   * example, self = 5 (masks 1 and 4) keeps attributes and currencyCode and nulls the other
   * thirteen fields, while self = 32767 keeps all fifteen.
   */
  public Checkout(int self, List attributes, Address billingAddress, String currencyCode, List discountApplications, String email, List lineItems, Order order, String phone, Address shippingAddress, ShippingRate shippingLine, Money subtotalPrice, String token, Money totalPrice, Money totalTax, List transactions) {
    if ((1 & self) == 0) {
      this.attributes = null;
    } else {
      this.attributes = attributes;
    }
    if ((2 & self) == 0) {
      this.billingAddress = null;
    } else {
      this.billingAddress = billingAddress;
    }
    if ((4 & self) == 0) {
      this.currencyCode = null;
    } else {
      this.currencyCode = currencyCode;
    }
    if ((8 & self) == 0) {
      this.discountApplications = null;
    } else {
      this.discountApplications = discountApplications;
    }
    if ((16 & self) == 0) {
      this.email = null;
    } else {
      this.email = email;
    }
    if ((32 & self) == 0) {
      this.lineItems = null;
    } else {
      this.lineItems = lineItems;
    }
    if ((64 & self) == 0) {
      this.order = null;
    } else {
      this.order = order;
    }
    if ((128 & self) == 0) {
      this.phone = null;
    } else {
      this.phone = phone;
    }
    if ((256 & self) == 0) {
      this.shippingAddress = null;
    } else {
      this.shippingAddress = shippingAddress;
    }
    if ((512 & self) == 0) {
      this.shippingLine = null;
    } else {
      this.shippingLine = shippingLine;
    }
    if ((1024 & self) == 0) {
      this.subtotalPrice = null;
    } else {
      this.subtotalPrice = subtotalPrice;
    }
    if ((2048 & self) == 0) {
      this.token = null;
    } else {
      this.token = token;
    }
    if ((4096 & self) == 0) {
      this.totalPrice = null;
    } else {
      this.totalPrice = totalPrice;
    }
    if ((8192 & self) == 0) {
      this.totalTax = null;
    } else {
      this.totalTax = totalTax;
    }
    // Same test as the ones above with the operands swapped; mask 16384 is bit 14, the last field.
    if ((self & 16384) == 0) {
      this.transactions = null;
    } else {
      this.transactions = transactions;
    }
  }

  /**
   * Compares every field with Intrinsics.areEqual, which treats two nulls as equal, and stops at
   * the first mismatch through the && chain; because the class is final, the instanceof test alone
   * decides the type.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Checkout)) {
      return false;
    }
    Checkout checkout = (Checkout) obj;
    return Intrinsics.areEqual(this.attributes, checkout.attributes) && Intrinsics.areEqual(this.billingAddress, checkout.billingAddress) && Intrinsics.areEqual(this.currencyCode, checkout.currencyCode) && Intrinsics.areEqual(this.discountApplications, checkout.discountApplications) && Intrinsics.areEqual(this.email, checkout.email) && Intrinsics.areEqual(this.lineItems, checkout.lineItems) && Intrinsics.areEqual(this.order, checkout.order) && Intrinsics.areEqual(this.phone, checkout.phone) && Intrinsics.areEqual(this.shippingAddress, checkout.shippingAddress) && Intrinsics.areEqual(this.shippingLine, checkout.shippingLine) && Intrinsics.areEqual(this.subtotalPrice, checkout.subtotalPrice) && Intrinsics.areEqual(this.token, checkout.token) && Intrinsics.areEqual(this.totalPrice, checkout.totalPrice) && Intrinsics.areEqual(this.totalTax, checkout.totalTax) && Intrinsics.areEqual(this.transactions, checkout.transactions);
  }

  /**
   * Folds the fields in declaration order as h = (h + fieldHash) * 31 and counts a null field as
   * 0, which keeps the result consistent with equals. With every field null the result is 0. With
   * only transactions set, the result is exactly transactions.hashCode(), because the last field
   * is added without the multiply.
   */
  public int hashCode() {
    List list = this.attributes;
    int hashCode = (list == null ? 0 : list.hashCode()) * 31;
    Address address = this.billingAddress;
    int hashCode2 = (hashCode + (address == null ? 0 : address.hashCode())) * 31;
    String str = this.currencyCode;
    int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
    List list2 = this.discountApplications;
    int hashCode4 = (hashCode3 + (list2 == null ? 0 : list2.hashCode())) * 31;
    String str2 = this.email;
    int hashCode5 = (hashCode4 + (str2 == null ? 0 : str2.hashCode())) * 31;
    List list3 = this.lineItems;
    int hashCode6 = (hashCode5 + (list3 == null ? 0 : list3.hashCode())) * 31;
    Order order = this.order;
    int hashCode7 = (hashCode6 + (order == null ? 0 : order.hashCode())) * 31;
    String str3 = this.phone;
    int hashCode8 = (hashCode7 + (str3 == null ? 0 : str3.hashCode())) * 31;
    Address address2 = this.shippingAddress;
    int hashCode9 = (hashCode8 + (address2 == null ? 0 : address2.hashCode())) * 31;
    ShippingRate shippingRate = this.shippingLine;
    int hashCode10 = (hashCode9 + (shippingRate == null ? 0 : shippingRate.hashCode())) * 31;
    Money money = this.subtotalPrice;
    int hashCode11 = (hashCode10 + (money == null ? 0 : money.hashCode())) * 31;
    String str4 = this.token;
    int hashCode12 = (hashCode11 + (str4 == null ? 0 : str4.hashCode())) * 31;
    Money money2 = this.totalPrice;
    int hashCode13 = (hashCode12 + (money2 == null ? 0 : money2.hashCode())) * 31;
    Money money3 = this.totalTax;
    int hashCode14 = (hashCode13 + (money3 == null ? 0 : money3.hashCode())) * 31;
    List list4 = this.transactions;
    return hashCode14 + (list4 != null ? list4.hashCode() : 0);
  }

  /**
   * Lists every field as name=value in declaration order inside Checkout(...). The builder, the
   * last field and the closing parenthesis are handed together to SharedCalls.finishWith.
   */
  public String toString() {
    return SharedCalls.finishWith(new StringBuilder("Checkout(attributes=").append(this.attributes).append(", billingAddress=").append(this.billingAddress)
        .append(", currencyCode=").append(this.currencyCode).append(", discountApplications=").append(this.discountApplications).append(", email=")
        .append(this.email).append(", lineItems=").append(this.lineItems).append(", order=").append(this.order).append(", phone=").append(this.phone)
        .append(", shippingAddress=").append(this.shippingAddress).append(", shippingLine=").append(this.shippingLine).append(", subtotalPrice=")
        .append(this.subtotalPrice).append(", token=").append(this.token).append(", totalPrice=").append(this.totalPrice).append(", totalTax=")
        .append(this.totalTax).append(", transactions="), this.transactions, ')');
  }
}
