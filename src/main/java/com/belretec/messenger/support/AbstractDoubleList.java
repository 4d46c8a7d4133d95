/*
 * Random-access list base whose subclasses must supply how a primitive double value is appended.
 */
package com.belretec.messenger.support;

import java.util.RandomAccess;

public abstract class AbstractDoubleList extends AbstractObjectList implements RandomAccess, DoubleCollection {
    public abstract void addDouble(double d);
}
