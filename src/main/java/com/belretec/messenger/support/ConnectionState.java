package com.belretec.messenger.support;

/**
 * Only these five instances exist, so compare states by identity.
 */
public final class ConnectionState extends ViewUtils {
    public static final ConnectionState IDLE = new ConnectionState();
    public static final ConnectionState LOADING = new ConnectionState();
    public static final ConnectionState FAILED = new ConnectionState();
    public static final ConnectionState CONNECTED = new ConnectionState();
    public static final ConnectionState DISCONNECTED = new ConnectionState();
}
