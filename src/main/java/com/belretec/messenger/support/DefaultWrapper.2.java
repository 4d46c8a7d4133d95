/*
 * Final subclass of WrapperBase with no members, so it inherits all its behavior.
 */
package com.belretec.messenger.support;

public final class DefaultWrapper extends WrapperBase {
}
