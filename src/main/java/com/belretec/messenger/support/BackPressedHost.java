/*
 * Combines a lifecycle owner with access to its own OnBackPressedDispatcher.
 */
package com.belretec.messenger.support;

import androidx.lifecycle.LifecycleOwner;

public interface BackPressedHost extends LifecycleOwner {
    androidx.activity.OnBackPressedDispatcher getOnBackPressedDispatcher();
}
