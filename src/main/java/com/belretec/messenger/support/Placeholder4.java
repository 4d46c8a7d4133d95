/*
 * Empty marker interface with no methods; implementing it adds no behavior.
 */
package com.belretec.messenger.support;

public interface Placeholder4 {
}
