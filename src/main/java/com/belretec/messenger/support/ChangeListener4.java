/*
 * Interface adding nothing of its own to ListContract; implementers carry only that contract.
 */
package com.belretec.messenger.support;

public interface ChangeListener4 extends ListContract {
}
