/*
 * Binder-style callback interface that delivers one result Bundle through onResult.
 */
package com.belretec.messenger.support;

import android.os.Bundle;
import android.os.IInterface;

public interface ResultCallback4 extends IInterface {
   void onResult(Bundle data);
}
