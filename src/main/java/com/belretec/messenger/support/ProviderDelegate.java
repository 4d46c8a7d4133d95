/*
 * Serializer wrapper that reports target as its only child serializer. Its descriptor, serialize
 * and deserialize all throw IllegalStateException, so it can be asked about children but can never
 * encode or decode.
 */
package com.belretec.messenger.support;

public final class ProviderDelegate implements GeneratedSerializer {
   public final KSerializer target;

   public ProviderDelegate(KSerializer target) {
      this.target = target;
   }

   @Override
   public KSerializer[] childSerializers() {
      return new KSerializer[]{this.target};
   }

   @Override
   public SerialDescriptor getDescriptor() {
      throw new IllegalStateException("unsupported");
   }

   @Override
   public Object deserialize(Decoder decoder) {
      throw new IllegalStateException("unsupported");
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      throw new IllegalStateException("unsupported");
   }

   @Override
   public KSerializer[] typeParametersSerializers() {
      return pC1.a;
   }
}
