/*
 * Editable factory that wraps the source in DelegatingEditable when the static editableClass is
 * set, and otherwise falls back to the platform factory.
 */
package com.belretec.messenger.support;

import android.text.Editable;

public final class DelegatingEditableFactory extends Editable.Factory {
    public static volatile DelegatingEditableFactory instance;
    public static final Object LOCK = new Object();
    public static Class<?> editableClass;

    @Override
    public final Editable newEditable(CharSequence source) {
        // Read once into a local so the null check and the use see the same class.
        Class<?> cls = editableClass;
        if (cls != null) {
            return new DelegatingEditable(cls, source);
        }
        return super.newEditable(source);
    }
}
