package com.belretec.messenger.support;

/**
 * Holds a name/value pair. Either field may be null, and equals, hashCode and toString all accept
 * null.
 */
public final class Header {
    public final String name;
    public final String value;

    public Header(String str, String str2) {
        this.name = str;
        this.value = str2;
    }

    public final boolean equals(Object obj) {
        boolean z11 = true;
        if (this == obj) {
            return true;
        }
        // The getClass comparison acts like instanceof here because the class is final.
        if (obj == null || Header.class != obj.getClass()) {
            return false;
        }
        Header header = (Header) obj;
        String str = this.name;
        if (str == null ? header.name != null : !str.equals(header.name)) {
            return false;
        }
        String str2 = this.value;
        String str3 = header.value;
        if (str2 != null) {
            z11 = str2.equals(str3);
        } else if (str3 != null) {
            z11 = false;
        }
        return z11;
    }

    public final int hashCode() {
        String str = this.name;
        int i11 = 0;
        // The hash is 31 * hash(name) + hash(value), where a null field counts as 0. With both
        // fields null the result is 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.value;
        if (str2 != null) {
            i11 = str2.hashCode();
        }
        return hashCode + i11;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Header{name='");
        sb.append(this.name);
        sb.append("', value='");
        return sb.append(this.value).append("'}").toString();
    }
}
