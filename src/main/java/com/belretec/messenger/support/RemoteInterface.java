/*
 * Extends android.os.IInterface without adding any methods.
 */
package com.belretec.messenger.support;

import android.os.IInterface;

public interface RemoteInterface extends IInterface {
}
