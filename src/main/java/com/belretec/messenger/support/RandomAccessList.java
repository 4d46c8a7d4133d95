/*
 * Abstract list base that marks subclasses as supporting fast indexed access.
 */
package com.belretec.messenger.support;

import java.util.RandomAccess;

public abstract class RandomAccessList extends BaseList implements RandomAccess, IndexedCollection {}
