/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.belretec.messenger.support;

public interface ChannelListener {
}
