/*
 * A stateless schema that, when its class loads, builds six type maps for ComponentService with
 * bindings 1 to 6, all in the default signing mode, and passes each to checkUnmodifiable.
 */
package com.belretec.messenger.support;

/** Singleton schema whose handler always throws. */
public final class ThrowingCodecWithDefaults implements MessageSchema {
  public static final ThrowingCodecWithDefaults INSTANCE = new ThrowingCodecWithDefaults();

  static {
    // These checks run after INSTANCE is set, one after another; if one throws, class
    // initialization fails and the class cannot be used.
    TypeUtils.checkUnmodifiable(
        TypeUtils.makeTypeMap(ComponentService.class, new ComponentBinding(1, SigningMode.DEFAULT)));
    TypeUtils.checkUnmodifiable(
        TypeUtils.makeTypeMap(ComponentService.class, new ComponentBinding(2, SigningMode.DEFAULT)));
    TypeUtils.checkUnmodifiable(
        TypeUtils.makeTypeMap(ComponentService.class, new ComponentBinding(3, SigningMode.DEFAULT)));
    TypeUtils.checkUnmodifiable(
        TypeUtils.makeTypeMap(ComponentService.class, new ComponentBinding(4, SigningMode.DEFAULT)));
    TypeUtils.checkUnmodifiable(
        TypeUtils.makeTypeMap(ComponentService.class, new ComponentBinding(5, SigningMode.DEFAULT)));
    TypeUtils.checkUnmodifiable(
        TypeUtils.makeTypeMap(ComponentService.class, new ComponentBinding(6, SigningMode.DEFAULT)));
  }

  @Override
  public final void handle(Object action, Object receivedAd) {
    // The thrown exception comes from Strings.unsupported, built from the first argument.
    throw Strings.unsupported(action);
  }
}
