package com.belretec.messenger.support;

public interface BackPressedHost extends LifecycleHost {
    androidx.activity.b getOnBackPressedDispatcher();
}
