/*
 * Immutable value holder for four optional document fields, filled from a presence bitmask in the
 * constructor; a clear bit leaves its field null regardless of the argument passed. Its Companion
 * is a ShareSerializerProvider. equals checks the fields in declaration order and returns false at
 * the first pair for which b90.a returns false. hashCode combines the four fields with a 31
 * multiplier, and toString labels the output Document(...) rather than using the class name.
 */
package com.belretec.messenger.support;

public final class DocumentDetails {
    public static final ShareSerializerProvider Companion = new ShareSerializerProvider();

    public final String characterSet;

    public final DocumentLocation location;

    public final String referrer;

    public final String title;

    @Override
    public final String toString() {
        return CodeHelpers.appendStringChar(new StringBuilder("Document(characterSet=").append(this.characterSet).append(", location=").append(this.location).append(", referrer=").append(this.referrer).append(", title="), this.title, ')');
    }

    /**
     * Bits 1, 2, 4 and 8 of seen select characterSet, location, referrer and title; seen = 15
     * keeps all four, while seen = 0 yields an all-null record.
     */
    public DocumentDetails(int seen, String characterSet, DocumentLocation location, String referrer, String title) {
        if ((seen & 1) == 0) {
            this.characterSet = null;
        } else {
            this.characterSet = characterSet;
        }
        if ((seen & 2) == 0) {
            this.location = null;
        } else {
            this.location = location;
        }
        if ((seen & 4) == 0) {
            this.referrer = null;
        } else {
            this.referrer = referrer;
        }
        if ((seen & 8) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DocumentDetails)) {
            return false;
        }
        DocumentDetails other = (DocumentDetails) o;
        if (!b90.a(this.characterSet, other.characterSet)) {
            return false;
        }
        if (!b90.a(this.location, other.location)) {
            return false;
        }
        if (!b90.a(this.referrer, other.referrer)) {
            return false;
        }
        if (!b90.a(this.title, other.title)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null field adds 0; with fields hashing to a, b, c and d the result is ((a*31 + b)*31 +
        // c)*31 + d, wrapping on int overflow.
        int hashCode = (this.characterSet == null ? 0 : this.characterSet.hashCode()) * 31;
        int hashCode2 = (hashCode + (this.location == null ? 0 : this.location.hashCode())) * 31;
        int hashCode3 = (hashCode2 + (this.referrer == null ? 0 : this.referrer.hashCode())) * 31;
        return hashCode3 + (this.title != null ? this.title.hashCode() : 0);
    }
}
