/*
 * Marks BaseList subclasses that also follow ListContract as supporting fast indexed access
 * through RandomAccess.
 */
package com.belretec.messenger.support;

import java.util.RandomAccess;

public abstract class RandomAccessList3 extends BaseList implements RandomAccess, ListContract {
}
