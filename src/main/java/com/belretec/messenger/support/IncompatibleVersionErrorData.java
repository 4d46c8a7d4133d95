/*
 * Holds the details of a version mismatch: the found version, optional compiler and language
 * versions, the expected version, a file path and a class identifier. Equality and hashing cover
 * all six fields, and toString lists them in the same order.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class IncompatibleVersionErrorData {

   public final Object actualVersion;
   public final BinaryVersion compilerVersion;
   public final Member2 classId;
   public final BinaryVersion expectedVersion;
   public final String filePath;
   public final BinaryVersion languageVersion;


   public IncompatibleVersionErrorData(Object actualVersion, BinaryVersion compilerVersion, BinaryVersion languageVersion, BinaryVersion expectedVersion, String filePath, Member2 classId) {
      // Only filePath is checked for null here. actualVersion, expectedVersion and classId are
      // dereferenced in equals and hashCode, so they must be non-null.
      Intrinsics.checkNotNullParameter(filePath, "filePath");
      this.actualVersion = actualVersion;
      this.compilerVersion = compilerVersion;
      this.languageVersion = languageVersion;
      this.expectedVersion = expectedVersion;
      this.filePath = filePath;
      this.classId = classId;
   }

   @Override
   public final boolean equals(Object other) {
      if(IncompatibleVersionErrorData.this == other) {
         return true;
      } else if(!(other instanceof IncompatibleVersionErrorData)) {
         return false;
      } else {
         IncompatibleVersionErrorData data = (IncompatibleVersionErrorData)other;
         if(!this.actualVersion.equals(data.actualVersion)) {
            return false;
         } else if(!Intrinsics.areEqual(this.compilerVersion, data.compilerVersion)) {
            return false;
         } else if(!Intrinsics.areEqual(this.languageVersion, data.languageVersion)) {
            return false;
         } else if(!this.expectedVersion.equals(data.expectedVersion)) {
            return false;
         } else if(!Intrinsics.areEqual(this.filePath, data.filePath)) {
            return false;
         } else if(!this.classId.equals(data.classId)) {
            return false;
         }else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int actualHash = this.actualVersion.hashCode() * 31;
      BinaryVersion compiler = this.compilerVersion;
      int languageHash = 0;
      int compilerHash = actualHash + (compiler == null ? 0 : compiler.hashCode());
      BinaryVersion language = this.languageVersion;
      if(language != null) {
         languageHash = language.hashCode();
      }

      // Fields are folded in with the multiply-by-31 pattern, and a null compiler or language
      // version adds 0. For example, with both of those null and actual and expected hashes of 1,
      // compilerHash is 31 and the value passed to hashString is ((31*31+0)*31+1)*31 = 923552.
      return Strings.hashString(this.filePath, ((compilerHash * 31 + languageHash) * 31 + this.expectedVersion.hashCode()) * 31, 31) + this.classId.hashCode();
   }

   @Override
   public final String toString() {
      return "IncompatibleVersionErrorData(actualVersion=" + this.actualVersion + ", compilerVersion=" + this.compilerVersion + ", languageVersion=" + this.languageVersion + ", expectedVersion=" + this.expectedVersion + ", filePath=" + this.filePath + ", classId=" + this.classId + ")";
   }
}
