/*
 * Holds a key and the two values that collided on it, and builds an IllegalArgumentException
 * naming both entries. For example, key a with values 1 and 2 gives "Multiple entries with same
 * key: a=1 and a=2".
 */
package com.belretec.messenger.support;

public final class DuplicateKeyFactory {
    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public DuplicateKeyFactory(Object key, Object firstValue, Object secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public final IllegalArgumentException duplicateKeyError() {
        // String.valueOf turns null parts into the text "null", so building the message never
        // fails on null.
        String keyText = String.valueOf(this.key);
        String firstText = String.valueOf(this.firstValue);
        String keyText2 = String.valueOf(this.key);
        String secondText = String.valueOf(this.secondValue);
        // 39 is the fixed text: the 32-character prefix, two "=" signs and the 5 characters of "
        // and ". This presizes the builder to the exact final length.
        StringBuilder sb = new StringBuilder(keyText.length() + 39 + firstText.length() + keyText2.length() + secondText.length());
        sb.append("Multiple entries with same key: ");
        sb.append(keyText);
        sb.append("=");
        sb.append(firstText);
        sb.append(" and ");
        sb.append(keyText2);
        sb.append("=");
        sb.append(secondText);
        return new IllegalArgumentException(sb.toString());
    }
}
