/*
 * Interface for objects that expose a single Android View.
 */
package com.belretec.messenger.support;

import android.view.View;

public interface ViewProvider {
    View getView();
}
