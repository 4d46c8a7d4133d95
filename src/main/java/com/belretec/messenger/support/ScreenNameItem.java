/*
 * Pairs a title with a screen name; only screenName is null-checked, so title may be null.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenNameItem extends ScreenItemBase {

    public final String screenName;

    public final String title;

    public ScreenNameItem(String title, String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.title = title;
        this.screenName = screenName;
    }
}
