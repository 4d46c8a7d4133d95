package com.belretec.messenger.support;

public abstract class FontKeys {
    public static final JsonReaderOptions fontKeys = JsonReaderOptions.of("fFamily", "fName", "fStyle", "ascent");
}
