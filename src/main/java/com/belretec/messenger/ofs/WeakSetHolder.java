/*
 * Loading the class creates a WeakHashMap-backed set of weakly held elements.
 */
package com.belretec.messenger.ofs;

import java.util.Collections;
import java.util.WeakHashMap;

public final class WeakSetHolder {
    static {
        Collections.newSetFromMap(new WeakHashMap<>());
    }
}
