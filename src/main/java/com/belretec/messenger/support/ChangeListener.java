/*
 * Callback told of a state change, with the host activity and two flags.
 */
package com.belretec.messenger.support;

import androidx.fragment.app.FragmentActivity;

public interface ChangeListener {
    void onStateChanged(FragmentActivity hostActivity, boolean z, boolean z2);
}
