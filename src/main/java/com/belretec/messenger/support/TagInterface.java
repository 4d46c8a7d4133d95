/*
 * Empty interface whose only content is whatever it inherits from Defaults2.
 */
package com.belretec.messenger.support;

public interface TagInterface extends Defaults2 {
}
