/*
 * Maps each AnswerOption ordinal to a fixed case number (NO 1, YES_1 2, YES_2 3, MORE_THAN_3 4)
 * for switch code; other ordinals stay 0, and a constant absent at run time is skipped.
 */
package com.belretec.messenger.support;

public abstract class AnswerOrdinalMap {
  public static final int[] $SwitchMap$com$dixa$messenger$ofs$AnswerOption;

  static {
    int[] mapping = new int[AnswerOption.values().length];
    try {
      mapping[AnswerOption.NO.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[AnswerOption.YES_1.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[AnswerOption.YES_2.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[AnswerOption.MORE_THAN_3.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$dixa$messenger$ofs$AnswerOption = mapping;
  }
}
