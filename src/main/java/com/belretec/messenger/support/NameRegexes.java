/*
 * Shared name constants: a context receiver name and a pattern matching one non-letter, non-digit
 * character.
 */
package com.belretec.messenger.support;

public abstract class NameRegexes {

    public static final String contextReceiverName = "$context_receiver";

    public static final RegexPattern nonAlphanumericPattern = new RegexPattern("[^\\p{L}\\p{Digit}]");
}
