/*
 * Each instance owns a TextPaint with text size 10; threadPaint is a static ThreadLocal shared by
 * all instances.
 */
package com.belretec.messenger.support;

import android.text.TextPaint;

public final class TextMeasurer2 {
    public static final ThreadLocal threadPaint = new ThreadLocal();
    public final TextPaint paint;

    public TextMeasurer2() {
        TextPaint textPaint = new TextPaint();
        this.paint = textPaint;
        textPaint.setTextSize(10.0f);
    }
}
