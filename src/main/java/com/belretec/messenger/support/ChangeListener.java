package com.belretec.messenger.support;

public interface ChangeListener {
    void onStateChanged(HostActivity hostActivity, boolean z, boolean z2);
}
