/*
 * Thin static pass-throughs to android.text.Html, forwarding the flag int and, for
 * fromHtmlWithOptions, the image getter and tag handler unchanged.
 */
package com.belretec.messenger.support;

import android.text.Html;
import android.text.Spanned;

public abstract class HtmlCompat {
    public static Spanned fromHtml(String str, int i) {
        return Html.fromHtml(str, i);
    }

    public static String toHtml(Spanned spanned, int i) {
        return Html.toHtml(spanned, i);
    }

    public static Spanned fromHtmlWithOptions(String str, int i, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        return Html.fromHtml(str, i, imageGetter, tagHandler);
    }
}
