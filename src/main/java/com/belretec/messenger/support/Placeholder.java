/*
 * Empty final class with no members and no behaviour.
 */
package com.belretec.messenger.support;

public final class Placeholder {}
