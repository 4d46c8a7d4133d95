/*
 * Predicate over views: matches returns true for each view that passes the filter.
 */
package com.belretec.messenger.support;

import android.view.View;

public interface ViewFilter {
    boolean matches(View view);
}
