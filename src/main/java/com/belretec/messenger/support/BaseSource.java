/*
 * Abstract subclass of CollectionUtils3 that adds no members of its own.
 */
package com.belretec.messenger.support;

public abstract class BaseSource extends CollectionUtils3 {
}
