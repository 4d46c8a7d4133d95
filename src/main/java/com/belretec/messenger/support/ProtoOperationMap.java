/*
 * Builds once, at class load, a table from each ProtoOperation ordinal to a case number from 1 to
 * 7, for switching on the enum by number.
 */
package com.belretec.messenger.support;

/** Maps {@link ProtoOperation} constants to switch indices. */
public abstract class ProtoOperationMap {
  /**
   * Sized to the enum's constant count; any ordinal not assigned below keeps 0.
   */
  public static final int[] $SwitchMap$com$dixa$messenger$ofs$ProtoOperation = new int[ProtoOperation.values().length];

  static {
    // Each assignment sits in its own try, so a constant missing at run time leaves its slot 0
    // instead of failing class initialization.
    try {
      $SwitchMap$com$dixa$messenger$ofs$ProtoOperation[ProtoOperation.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$dixa$messenger$ofs$ProtoOperation[ProtoOperation.NEW_BUILDER.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$dixa$messenger$ofs$ProtoOperation[ProtoOperation.BUILD_MESSAGE_INFO.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$dixa$messenger$ofs$ProtoOperation[ProtoOperation.GET_DEFAULT_INSTANCE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$dixa$messenger$ofs$ProtoOperation[ProtoOperation.GET_PARSER.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$dixa$messenger$ofs$ProtoOperation[ProtoOperation.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$dixa$messenger$ofs$ProtoOperation[ProtoOperation.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
    }
  }
}
