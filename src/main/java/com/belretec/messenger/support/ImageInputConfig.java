/*
 * Declares the Integer input-format option and reads it back from the config through
 * retrieveOption. A null result throws on unboxing.
 */
package com.belretec.messenger.support;

public interface ImageInputConfig extends ConfigBase2 {
    static final CameraOption INPUT_FORMAT = createInputFormatOption();

    default int getInputFormat() {
        return (Integer) retrieveOption(INPUT_FORMAT);
    }

    static CameraOption createInputFormatOption() {
        return new CameraOption(
                "camerax.core.imageInput.inputFormat", Integer.TYPE, null);
    }
}
