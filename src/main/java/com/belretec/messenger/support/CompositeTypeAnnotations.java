/*
 * Joins two Mg1 instances into one. Either boolean check is true when either part's is. The F6 and
 * vh0 transforms run first, then second on its output, and d takes first's answer unless that is
 * null.
 */
package com.belretec.messenger.support;

public final class CompositeTypeAnnotations extends Mg1 {
   public final Mg1 first;
   public final Mg1 second;

   public CompositeTypeAnnotations(Mg1 first, Mg1 second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean a() {
      boolean result;
      // Short-circuits, so second.a is not called when first.a is true; b behaves the same way.
      if (!this.first.a() && !this.second.a()) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public final boolean b() {
      boolean result;
      if (!this.first.b() && !this.second.b()) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public final F6 c(F6 annotations) {
      b90.f(annotations, "annotations");
      // Order matters: second sees first's output, not the original annotations.
      return this.second.c(this.first.c(annotations));
   }

   @Override
   public final Jg1 d(vh0 type) {
      Jg1 projection;
      // second is asked only when first yields null.
      Jg1 firstProjection = this.first.d(type);
      if (firstProjection != null) {
         projection = firstProjection;
      } else {
         projection = this.second.d(type);
      }

      return projection;
   }

   @Override
   public final vh0 f(vh0 topLevelType, ek1 position) {
      b90.f(topLevelType, "topLevelType");
      b90.f(position, "position");
      // Both stages get the same position; only the type is threaded through.
      topLevelType = this.second.f(this.first.f(topLevelType, position), position);
      return topLevelType;
   }
}
