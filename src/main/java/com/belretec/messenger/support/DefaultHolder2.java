/*
 * Single shared instance of DefaultHolderBase that adds no members.
 */
package com.belretec.messenger.support;

public final class DefaultHolder2 extends DefaultHolderBase {
    public static final DefaultHolder2 INSTANCE = new DefaultHolder2();
}
