/*
 * Encodes a client event envelope by writing its wrapped event under one field descriptor, named
 * messagingClientEvent and tagged 1, which the static initializer builds once and the shared
 * singleton reuses.
 */
package com.belretec.messenger.support;

import java.util.HashMap;

public final class MessagingEventEncoder implements ErrorHandler {
  public static final MessagingEventEncoder INSTANCE = new MessagingEventEncoder();
  public static final FieldInfo descriptor;

  static {
    ProtoTagBuilder builder = ProtoTagBuilder.newBuilder();
    builder.tag = 1;
    HashMap hashMap = BindingFactory.singletonMap(ProtoTag.class, builder.build());
    descriptor = new FieldInfo("messagingClientEvent", BindingFactory.unmodifiableCopy(hashMap));
  }

  @Override
  public final void encode(Object object, Object output) {
    // The casts expect an envelope and an encoder context; any other argument type throws
    // ClassCastException.
    ClientEventEnvelope envelope = (ClientEventEnvelope) object;
    EncoderContext context = (EncoderContext) output;
    ClientEvent event = envelope.event;
    context.add(descriptor, event);
  }
}
