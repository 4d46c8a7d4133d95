/*
 * Marker interface for a binder-based remote service that adds nothing to IInterface.
 */
package com.belretec.messenger.support;

import android.os.IInterface;

public interface IRemoteService extends IInterface {}
