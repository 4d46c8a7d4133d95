/*
 * Binder interface; its DESCRIPTOR swaps every '$' for '.' when loaded.
 */
package com.belretec.messenger.support;

import android.os.IInterface;

public interface MultiInstanceInvalidationService2 extends IInterface {

   String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
