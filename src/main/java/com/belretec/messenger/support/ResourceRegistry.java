/*
 * Closeable base class with one static HashMap shared by every subclass.
 */
package com.belretec.messenger.support;

import java.io.Closeable;
import java.util.HashMap;

public abstract class ResourceRegistry implements Closeable {
    public static final HashMap<Object, Object> registry = new HashMap<>();
}
