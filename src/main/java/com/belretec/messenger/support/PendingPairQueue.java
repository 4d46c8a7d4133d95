/*
 * Looks at the head of a shared deque without removing it and parses that entry into a
 * PendingPair, or returns null when it cannot be parsed.
 */
package com.belretec.messenger.support;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.regex.Pattern;

public final class PendingPairQueue {

    public static WeakReference instanceRef;

    public FlexLayoutHelper queue;

    public final synchronized PendingPair peekPair() {
        FlexLayoutHelper queue = this.queue;
        String value;
        // Locks on the deque object itself, so the peek is coordinated with any other code that
        // synchronizes on the same deque.
        synchronized ((ArrayDeque) queue.deque) {
            value = (String) ((ArrayDeque) queue.deque).peek();
        }
        Pattern pattern = PendingPair.PATTERN;
        PendingPair pair = null;
        if (!TextUtils.isEmpty(value)) {
            // Entries are stored as "first!second"
            String[] parts = value.split("!", -1);
            // The -1 limit keeps trailing empty parts, so "a!" gives two parts and a pair with an
            // empty second value, while "a!b!c" gives three parts and yields null.
            if (parts.length == 2) {
                pair = new PendingPair(parts[0], parts[1]);
            }
        }
        return pair;
    }
}
