/*
 * Cache key built from a source key and a signature key. Both are fed into a digest for disk
 * lookups, and both are used for equality, hashing and the readable form.
 */
package com.belretec.messenger.support;

import java.security.MessageDigest;

public final class DataCacheKey implements Key {
   public final Key sourceKey;
   public final Key signature;

   public DataCacheKey(Key sourceKey, Key signature) {
      this.sourceKey = sourceKey;
      this.signature = signature;
   }

   @Override
   public void updateDiskCacheKey(MessageDigest digest) {
      this.sourceKey.updateDiskCacheKey(digest);
      this.signature.updateDiskCacheKey(digest);
   }

   /**
    * True only for another DataCacheKey whose sourceKey and signature are both equal. A null
    * argument fails the instanceof test and gives false.
    */
   public boolean equals(Object other) {
      boolean isKey = other instanceof DataCacheKey;
      boolean result = false;
      if (isKey) {
         DataCacheKey otherKey = (DataCacheKey)other;
         isKey = result;
         if (this.sourceKey.equals(otherKey.sourceKey)) {
            isKey = result;
            if (this.signature.equals(otherKey.signature)) {
               isKey = true;
            }
         }

         return isKey;
      } else {
         return false;
      }
   }

   /**
    * Combines the same two keys that equals compares, so equal keys hash alike. For example,
    * hashes 2 and 5 give 2 * 31 + 5 = 67.
    */
   public int hashCode() {
      return this.sourceKey.hashCode() * 31 + this.signature.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("DataCacheKey{sourceKey=");
      builder.append(this.sourceKey);
      builder.append(", signature=");
      builder.append(this.signature);
      builder.append('}');
      return builder.toString();
   }
}
