/*
 * Maps Yi1 ordinals to case numbers 1 to 4 in the order IMAGE_CAPTURE, PREVIEW, IMAGE_ANALYSIS,
 * VIDEO_CAPTURE. A constant missing at run time is skipped through its caught NoSuchFieldError,
 * which leaves its slot 0.
 */
package com.belretec.messenger.support;

public abstract class UseCaseSwitchMap {
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$Yi1 = new int[Yi1.values().length];

    static {
        try {
            $SwitchMap$com$dixa$messenger$ofs$Yi1[Yi1.IMAGE_CAPTURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$Yi1[Yi1.PREVIEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$Yi1[Yi1.IMAGE_ANALYSIS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$Yi1[Yi1.VIDEO_CAPTURE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
