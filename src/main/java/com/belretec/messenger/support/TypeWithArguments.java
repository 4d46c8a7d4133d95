/*
 * Abstract type whose refine and makeNullable delegate to the subclass's withAttributes and
 * withNullability. Its toString builds a textual rendering of the type.
 */
package com.belretec.messenger.support;

import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public abstract class TypeWithArguments extends KotlinType implements TypeRefinement, TypeCapabilities {

   @Override
   public KotlinType refine(AttributeMapBuilder attributes) {
      return this.withAttributes(attributes);
   }

   @Override
   public KotlinType makeNullable(boolean nullable) {
      return this.withNullability(nullable);
   }

   public abstract TypeWithArguments withAttributes(AttributeMapBuilder attributes);

   public abstract TypeWithArguments withNullability(boolean nullable);

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      Iterator iterator = this.getArguments().iterator();

      while(iterator.hasNext()) {
         TypeArgument argument = (TypeArgument)iterator.next();
         // Each element of getArguments is written as "[", its rendering and "] ", and these all
         // come before the name.
         String[] parts = new String[]{"[", DescriptorRenderer.renderer.render(argument, null), "] "};

         for(int i = 0; i < 3; ++i) {
            builder.append(parts[i]);
         }
      }

      builder.append(this.getName());
      if(!((Collection)this.getTypeArguments()).isEmpty()) {
         // Type arguments, if there are any, follow the name, joined by ", " inside angle brackets
         // as in Name<A, B>. A trailing ? then marks nullability.
         CollectionsUtil.joinTo$default((Iterable)this.getTypeArguments(), builder, ", ", "<", ">", null, 112);
      }

      if(this.isMarkedNullable()) {
         builder.append("?");
      }

      String result = builder.toString();
      Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
      return result;
   }
}
