/*
 * Declares no members beyond those of BaseListener.
 */
package com.belretec.messenger.support;

public interface MarkerListener extends BaseListener {}
