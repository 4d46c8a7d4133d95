/*
 * Holds a map from option keys to values and answers lookups with a fallback to each option's
 * default. It also feeds every entry into a MessageDigest. Equality, hash and string form all come
 * from the map alone.
 */
package com.belretec.messenger.support;

import java.security.MessageDigest;

public final class Options implements Hashable {
    public final ArrayMap values = new ArrayMap();

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Entries are visited by index in the map's own order, and each option's updater hashes
        // the option's key bytes together with its value.
        int i = 0;
        while (true) {
            RemoteMessageData map = this.values;
            if (i < map.size) {
                Option option = (Option) map.keyAt(i);
                Object valueAt = this.values.valueAt(i);
                ValueUpdater valueUpdater = option.updater;
                // The key bytes are computed once and cached on the option.
                if (option.keyBytes == null) {
                    option.keyBytes = option.key.getBytes(Hashable.CHARSET);
                }
                valueUpdater.update(option.keyBytes, valueAt, messageDigest);
                i++;
            } else {
                return;
            }
        }
    }

    public final Object getOptionValue(Option option) {
        RemoteMessageData map = this.values;
        // containsKey is checked first, so a key stored with a null value returns null rather than
        // the option's default.
        if (map.containsKey(option)) {
            return map.getOrDefault(option, null);
        }
        return option.defaultValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Options) {
            Options options = (Options) obj;
            return this.values.equals(options.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}
