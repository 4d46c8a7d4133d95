/*
 * A key-value preference store backed by a map, with an AtomicBoolean flag checked before every
 * write. While the flag is true, set throws IllegalStateException. Otherwise a null value removes
 * the key, a set is stored as an unmodifiable view, and any other value is stored as given.
 * Equality and hashing depend only on the map contents.
 */
package com.belretec.messenger.support;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;

public final class MutablePreferences {
    public final Map preferences;
    public final AtomicBoolean mutable;

    public MutablePreferences(boolean z) {
        // The single-argument constructor starts from an empty insertion-ordered map.
        this(new LinkedHashMap(), z);
    }

    public MutablePreferences(Map map, boolean z) {
        Intrinsics.checkNotNullParameter(map, "preferencesMap");
        this.preferences = map;
        this.mutable = new AtomicBoolean(z);
    }

    public final Object get(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.preferences.get(key);
    }

    public final void set(Key key, Object obj) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Every write, including a removal, is refused while the flag is true.
        if (this.mutable.get()) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        } else if (obj == null) {
            if (this.mutable.get()) {
                throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
            }
            this.preferences.remove(key);
        } else if (obj instanceof Set) {
            Map map = this.preferences;
            // Set values are stored inside an unmodifiable view, so the stored set cannot be
            // changed through the map.
            Set setUnmodifiableSet = Collections.unmodifiableSet(CollectionHelpers.toSet((Iterable) obj));
            Intrinsics.checkNotNullExpressionValue(setUnmodifiableSet, "unmodifiableSet(value.toSet())");
            map.put(key, setUnmodifiableSet);
        } else {
            this.preferences.put(key, obj);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MutablePreferences) {
            // Two instances are equal when their maps hold equal entries, whatever their flags
            // are.
            return Intrinsics.areEqual(this.preferences, ((MutablePreferences) obj).preferences);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.preferences.hashCode();
    }

    @Override
    public final String toString() {
        // Entries are joined one per line inside braces.
        return CollectionHelpers.joinToString(this.preferences.entrySet(), ",\n", "{\n", "\n}", MultiCaseFunction.ENTRY_KEY_PREFIX, 24);
    }
}
