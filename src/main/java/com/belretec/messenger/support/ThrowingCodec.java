/*
 * A stateless schema whose static block checks two type maps for ComponentService, with bindings 1
 * and 2, when the class loads.
 */
package com.belretec.messenger.support;

/**
 * Singleton schema whose handler always throws.
 */
public final class ThrowingCodec implements MessageSchema {
  public static final ThrowingCodec INSTANCE = new ThrowingCodec();

  static {
    // Runs after INSTANCE is assigned, in textual order; a failing check makes class
    // initialization fail.
    TypeUtils.checkUnmodifiable(
        TypeUtils.makeTypeMap(
            ComponentService.class, new ComponentBinding(1, SigningMode.DEFAULT)));
    TypeUtils.checkUnmodifiable(
        TypeUtils.makeTypeMap(
            ComponentService.class, new ComponentBinding(2, SigningMode.DEFAULT)));
  }

  @Override
  public final void handle(Object source, Object target) {
    // The thrown exception comes from Strings.unsupported, built from the source argument.
    throw Strings.unsupported(source);
  }
}
