/*
 * Single-method callback that is handed an androidx BackEventCompat for each back event.
 */
package com.belretec.messenger.support;

public interface BackPressHandler2 {
    void handleBackPress(androidx.activity.BackEventCompat backEvent);
}
