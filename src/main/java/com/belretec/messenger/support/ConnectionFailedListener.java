/*
 * Receives the ConnectionResult of a failed Google Play services connection.
 */
package com.belretec.messenger.support;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionResult connectionResult);
}
