/*
 * Abstract class with no members, usable only as a common supertype.
 */
package com.belretec.messenger.support;

public abstract class EmptyBase {
}
