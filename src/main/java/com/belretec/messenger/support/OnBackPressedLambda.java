/*
 * Zero-argument callback bound to a NotificationSettingsFragment. Id 0 calls onBackPressed on what
 * the fragment's q0() returns and yields Unit, and any other id returns the fragment itself.
 */
package com.belretec.messenger.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnBackPressedLambda extends Lambda implements Function0 {
    public final int $r8$classId;
    public final NotificationSettingsFragment fragment;

    public OnBackPressedLambda(NotificationSettingsFragment notificationSettingsFragment, int i) {
        super(0);
        this.$r8$classId = i;
        this.fragment = notificationSettingsFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                this.fragment.q0().onBackPressed();
                return Unit.a;
            default:
                return this.fragment;
        }
    }
}
