/*
 * Encodes any value as an empty structure and decodes such a structure back to Unit. The
 * descriptor is built lazily and shared by all three operations.
 */
package com.belretec.messenger.support;

import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ObjectSerializer implements KSerializer {
   /**
    * PUBLICATION mode lets concurrent first calls each compute the descriptor while only one
    * result is kept.
    */
   public final Object descriptor$delegate = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new DescriptorProvider(3, this));

   @Override
   public final SerialDescriptor getDescriptor() {
      return (SerialDescriptor) ((LazyValue) this.descriptor$delegate).getValue();
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      Intrinsics.checkNotNullParameter(value, "value");
      // Nothing is written between begin and end, so the encoded form has no fields.
      encoder.beginStructure(this.getDescriptor()).endStructure(this.getDescriptor());
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      int index = composite.decodeElementIndex(this.getDescriptor());
      // -1 is the end-of-structure marker. Any real element index means the input carries a field
      // this empty structure lacks, so decoding fails and names the index.
      if (index != -1) {
         throw new SerializationException(Strings.format(index, "Unexpected index "));
      } else {
         composite.endStructure(descriptor);
         return Unit.INSTANCE;
      }
   }
}
