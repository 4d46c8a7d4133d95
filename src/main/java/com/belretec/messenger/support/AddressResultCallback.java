/*
 * Receives a loaded ArrayList through onLoaded and an updated List through onUpdated.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.List;

public interface AddressResultCallback {
    void onLoaded(ArrayList arrayList);

    void onUpdated(List list);
}
