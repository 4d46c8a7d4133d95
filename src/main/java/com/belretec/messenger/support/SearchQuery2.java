/*
 * Wraps a string as a character sequence: charAt, length and subSequence delegate to text, while
 * code point and word-character queries return fixed answers and listeners are ignored.
 */
package com.belretec.messenger.support;

public final class SearchQuery2 implements CodePointSource, StreamListener {

    public String text;
    // Selects how toString behaves
    public final int mode;

    @Override
    public int codePointAt(int index) {
        return -1;
    }

    @Override
    public char charAt(int index) {
        return this.text.charAt(index);
    }

    @Override
    public String getLabel() {
        return this.text;
    }

    @Override
    public boolean isWordCharAt(int index) {
        return false;
    }

    @Override
    public int length() {
        return this.text.length();
    }

    @Override
    public void setListener(StreamCallback listener) {
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return this.text.subSequence(start, end);
    }

    @Override
    public String toString() {
        // Only modes 1 and 2 print the text; the one-string constructor sets mode 3, so its
        // toString is Object's default.
        switch(this.mode) {
            case 1:
            case 2:
                return this.text;
            default:
                return super.toString();
        }
    }

    public SearchQuery2(String text) {
        this.mode = 3;
        this.text = text;
    }

    /**
     * text stays null here, so it must be assigned before length or charAt are used.
     */
    public SearchQuery2() {
        this.mode = 2;
    }

    public SearchQuery2(String str, int i) {
        this.mode = i;
        this.text = str;
    }
}
