/*
 * Callback interface that receives a MultiRoleHandler when a result is ready.
 */
package com.belretec.messenger.support;

public interface ResultListener2 {
    void onResult(MultiRoleHandler multiRoleHandler);
}
