/*
 * Exposes four shared ChoiceOption constants, each created once at class initialization through
 * the no-argument constructor.
 */
package com.belretec.messenger.support;

public final class ChoiceOption extends OptionBase {
    public static final ChoiceOption OPTION_FIRST = new ChoiceOption();
    public static final ChoiceOption OPTION_SECOND = new ChoiceOption();
    public static final ChoiceOption OPTION_THIRD = new ChoiceOption();
    public static final ChoiceOption OPTION_FOURTH = new ChoiceOption();
}
