/*
 * Extends Nj with one accessor, getType, which returns a vh0.
 */
package com.belretec.messenger.ofs;

public interface Uj1 extends Nj {
    vh0 getType();
}
