/*
 * Holds one order-history row in six final fields set once by the constructor, with equals,
 * hashCode and toString covering all six. orderNumber and data are compared and hashed through
 * direct calls, so they must be non-null, while the other four may be null. imageUrl keeps the
 * caller's list reference, so changing that list later changes the equality and hash results.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscription.ShopifyOrder;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class OrderHistoryObject {
   public final String orderNumber;
   public final String title;
   public final String description;
   public final ArrayList imageUrl;
   public final String subDescription;
   public final ShopifyOrder data;

   public OrderHistoryObject(String orderNumber, String title, String description, ArrayList imageUrl, String subDescription, ShopifyOrder data) {
      this.orderNumber = orderNumber;
      this.title = title;
      this.description = description;
      this.imageUrl = imageUrl;
      this.subDescription = subDescription;
      this.data = data;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity returns true at once. Otherwise fields are compared in declaration order, and the
      // first mismatch returns false.
      if (other == this) {
         return true;
      } else if (!(other instanceof OrderHistoryObject)) {
         return false;
      } else {
         OrderHistoryObject object = (OrderHistoryObject)other;
         other = object.orderNumber;
         // other is reused to hold the peer's orderNumber. A null this.orderNumber throws
         // NullPointerException here, while a null peer value just compares unequal.
         if (!this.orderNumber.equals(other)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, object.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.description, object.description)) {
            return false;
         } else if (!Intrinsics.areEqual(this.imageUrl, object.imageUrl)) {
            return false;
         } else if (!Intrinsics.areEqual(this.subDescription, object.subDescription)) {
            return false;
         } else if (!this.data.equals(object.data)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each field hash is folded as hash*31 + next, and null nullable fields count as 0. Example:
      // with title, description, imageUrl and subDescription all null, the result is
      // orderNumber.hashCode()*28629151 + data.hashCode(), since 31^5 is 28629151. The int
      // arithmetic wraps on overflow.
      int orderNumberHash = this.orderNumber.hashCode();
      String text = this.title;
      int subDescriptionHash = 0;
      int titleHash;
      if (text == null) {
         titleHash = 0;
      } else {
         titleHash = text.hashCode();
      }

      text = this.description;
      int descriptionHash;
      if (text == null) {
         descriptionHash = 0;
      } else {
         descriptionHash = text.hashCode();
      }

      ArrayList images = this.imageUrl;
      int imageUrlHash;
      if (images == null) {
         imageUrlHash = 0;
      } else {
         imageUrlHash = images.hashCode();
      }

      text = this.subDescription;
      if (text != null) {
         subDescriptionHash = text.hashCode();
      }

      return (((((orderNumberHash * 31 + titleHash) * 31 + descriptionHash) * 31 + imageUrlHash) * 31 + subDescriptionHash) * 31 + this.data.hashCode());
   }

   @Override
   public final String toString() {
      // Output reads OrderHistoryObject(orderNumber=…, title=…, …, data=…), and StringBuilder
      // prints null fields as the text null.
      StringBuilder builder = new StringBuilder("OrderHistoryObject(orderNumber=");
      builder.append(this.orderNumber);
      builder.append(", title=");
      builder.append(this.title);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(", imageUrl=");
      builder.append(this.imageUrl);
      builder.append(", subDescription=");
      builder.append(this.subDescription);
      builder.append(", data=");
      builder.append(this.data);
      builder.append(')');
      return builder.toString();
   }
}
