/*
 * Reports the outcome of a transfer: onFailure receives the exception, and onSuccess receives the
 * result and a second Hashable.
 */
package com.belretec.messenger.support;

public interface TransferCallback {
    void onFailure(Hashable hashable, Exception exc, RequestOptions requestOptions, DataSource dataSource);

    void onSuccess(Hashable hashable, Object obj, RequestOptions requestOptions, DataSource dataSource, Hashable hashable2);
}
