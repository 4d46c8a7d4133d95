/*
 * ControllerBase subclass whose constructor only forwards its params upward.
 */
package com.belretec.messenger.support;

public final class ContextHolder extends ControllerBase {
	public ContextHolder(ControllerParams params) {
		super(params);
	}
}
