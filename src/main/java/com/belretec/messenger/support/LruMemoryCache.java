/*
 * Size-bounded cache that evicts the least recently used entries. put stores a value wrapped with
 * its sizeOf weight and adds that weight to currentSize, then trimToSize removes entries from the
 * oldest end until the total fits; get refreshes an entry's recency. Subclasses override sizeOf to
 * weigh values and entryRemoved to react to removals. get, put and trimToSize synchronize on the
 * cache.
 */
package com.belretec.messenger.support;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruMemoryCache {
    /**
     * Sum of the weights of the stored entries, kept in step by put and trimToSize.
     */
    public long currentSize;
    public final LinkedHashMap map;
    public final long maxSize;

    {
        // access order, so iteration starts at the least recently used entry
        this.map = new LinkedHashMap(100, 0.75f, true);
    }

    public LruMemoryCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public final synchronized Object get(Object key) {
        CacheEntry entry;
        entry = (CacheEntry) this.map.get(key);
        return entry != null ? entry.value : null;
    }

    /**
     * The default weight of 1 makes maxSize an entry count; an override must return the same
     * weight for a value every time it is stored.
     */
    public int sizeOf(Object value) {
        return 1;
    }

    public void entryRemoved(Object key, Object value) {
    }

    public final synchronized Object put(Object key, Object value) {
        int sizeOf;
        CacheEntry previous;
        sizeOf = sizeOf(value);
        // A value at least as heavy as the whole cache is never stored. It is reported as removed
        // and null is returned, leaving any existing entry for the key in place; for example,
        // maxSize 10 with a weight of 10 is rejected.
        if (((long) sizeOf) >= this.maxSize) {
            entryRemoved(key, value);
            return null;
        }
        if (value != null) {
            this.currentSize += (long) sizeOf;
        }
        previous = (CacheEntry) this.map.put(key, value == null ? null : new CacheEntry(sizeOf, value));
        if (previous != null) {
            // Replacing an entry subtracts the old weight so the key is counted once; entryRemoved
            // fires only when the old value differs from the new one.
            this.currentSize -= (long) previous.size;
            if (!previous.value.equals(value)) {
                entryRemoved(key, previous.value);
            }
        }
        // With maxSize 3, default weights and A, B, C stored, putting D makes currentSize 4, so
        // the least recently used of A, B and C is evicted and the total drops back to 3.
        trimToSize(this.maxSize);
        return previous != null ? previous.value : null;
    }

    public final synchronized void trimToSize(long targetSize) {
        while (this.currentSize > targetSize) {
            // A fresh iterator on each pass, whose first entry is the least recently accessed one.
            Iterator it = this.map.entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            Object key = entry.getKey();
            CacheEntry cacheEntry = (CacheEntry) entry.getValue();
            this.currentSize -= (long) cacheEntry.size;
            it.remove();
            entryRemoved(key, cacheEntry.value);
        }
    }
}
