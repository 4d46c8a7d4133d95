/*
 * Empty abstract base class that declares no members and cannot be instantiated.
 */
package com.belretec.messenger.support;

public abstract class BaseComponent {
}
