/*
 * Interface that extends HandlerBase and adds no further methods.
 */
package com.belretec.messenger.support;

public interface CombinedHandler extends HandlerBase {
}
