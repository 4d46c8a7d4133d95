/*
 * Glob-style path of keys matched against a tree of named nodes one depth at a time, where "*"
 * stands for exactly one name and "**" for any run of names. Callers test a node name at a key
 * index: matches for a full match, isPartialMatch for whether the name fits this key, isExpandable
 * for whether deeper keys remain, and getMatchType for a result of 0, 1 or 2. The name
 * "__container" is accepted by the partial and expandable checks and gives 0 from getMatchType.
 * resolved carries a result and is copied by the copy constructor.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class KeyPath {
    public Object resolved;
    public final List<String> keys;

    public KeyPath(String... strArr) {
        // Arrays.asList keeps the caller's array as fixed-size backing storage; the copy
        // constructor builds a separate ArrayList instead.
        this.keys = Arrays.asList(strArr);
    }

    public final boolean matches(int i, String str) {
        // An index past the last key never matches.
        if (i >= this.keys.size()) {
            return false;
        }
        boolean isLastKey = true;
        if (i != this.keys.size() - 1) {
            isLastKey = false;
        }
        String keyAtIndex = this.keys.get(i);
        // For a plain or "*" key, a match counts only at the last key, or at the second-to-last
        // when the last is "**". Example: keys [a, *] match (1, "x"), while keys [a, b, c] never
        // match at index 0.
        if (!keyAtIndex.equals("**")) {
            boolean keyMatches = true;
            if (!keyAtIndex.equals(str) && !keyAtIndex.equals("*")) {
                keyMatches = false;
            }
            if ((isLastKey || (i == this.keys.size() - 2 && this.keys.get(this.keys.size() - 1).equals("**"))) && keyMatches) {
                return true;
            }
            return false;
        }
        // At a "**" key that is last, any name matches; otherwise str must equal the next key,
        // which must be the last key or sit just before a trailing "**". Example: keys [**, b]
        // match (0, "b") but not (0, "c").
        if (isLastKey || !this.keys.get(i + 1).equals(str)) {
            if (!isLastKey) {
                int nextIndex = i + 1;
                return nextIndex >= this.keys.size() - 1 && this.keys.get(nextIndex).equals(str);
            }
            return true;
        } else if (i != this.keys.size() - 2 && (i != this.keys.size() - 3 || !this.keys.get(this.keys.size() - 1).equals("**"))) {
            return false;
        } else {
            return true;
        }
    }

    public final int getMatchType(int i, String str) {
        if ("__container".equals(str)) {
            return 0;
        }
        // Gives 1 for any key other than "**", 2 when a "**" is directly followed by a key equal
        // to str, else 0; i must be a valid index since it is not bounds-checked.
        if (!this.keys.get(i).equals("**")) {
            return 1;
        }
        if (i != this.keys.size() - 1 && this.keys.get(i + 1).equals(str)) {
            return 2;
        }
        return 0;
    }

    public final boolean isPartialMatch(int i, String str) {
        if ("__container".equals(str)) {
            return true;
        }
        if (i >= this.keys.size()) {
            return false;
        }
        // True when the key at i equals the name or is either wildcard.
        if (this.keys.get(i).equals(str) || this.keys.get(i).equals("**") || this.keys.get(i).equals("*")) {
            return true;
        }
        return false;
    }

    public final boolean isExpandable(int i, String str) {
        if ("__container".equals(str)) {
            return true;
        }
        // False only at or beyond the last key when that key is not "**", so a trailing "**" keeps
        // it expandable; an index past the end throws from get.
        if (i >= this.keys.size() - 1 && !this.keys.get(i).equals("**")) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("KeyPath{keys=");
        sb.append(this.keys);
        sb.append(",resolved=");
        // Only whether resolved is set is printed, not its value.
        sb.append(this.resolved != null);
        sb.append('}');
        return sb.toString();
    }

    public KeyPath(KeyPath keyPath) {
        this.keys = new ArrayList(keyPath.keys);
        this.resolved = keyPath.resolved;
    }
}
