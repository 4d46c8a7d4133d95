/*
 * Immutable name/value string pair whose equals, hashCode and toString each tolerate null in
 * either field.
 */
package com.belretec.messenger.support;

public final class Header {
    public final String name;
    public final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public final boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        // Exact class match; since Header is final, this accepts only Header instances.
        if (obj == null || Header.class != obj.getClass()) {
            return false;
        }
        Header header = (Header) obj;
        String name = this.name;
        // Names must match, with two nulls counting as equal; value is then checked the same way
        // below.
        if (name == null ? header.name != null : !name.equals(header.name)) {
            return false;
        }
        String value = this.value;
        String otherValue = header.value;
        if (value != null) {
            result = value.equals(otherValue);
        } else if (otherValue != null) {
            result = false;
        }
        return result;
    }

    public final int hashCode() {
        String name = this.name;
        int valueHash = 0;
        // Null fields hash as 0, so name "a" with a null value gives 97 * 31 = 3007, and a null
        // name with value "a" gives 97.
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        String value = this.value;
        if (value != null) {
            valueHash = value.hashCode();
        }
        return hashCode + valueHash;
    }

    public final String toString() {
        // Null fields print as the text null inside the quotes.
        StringBuilder sb = new StringBuilder("Header{name='");
        sb.append(this.name);
        sb.append("', value='");
        return sb.append(this.value).append("'}").toString();
    }
}
