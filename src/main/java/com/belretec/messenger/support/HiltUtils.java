/*
 * Gives the generated fragment bases of this package one way to ask Hilt whether the
 * Fragment.getContext() fix is disabled for a given context. A base calls one of these members
 * once, when it first builds its context wrapper, and passes its base context at that moment. It
 * stores the answer in a boolean, and that boolean lets its getContext() keep returning the
 * wrapper after the base context has gone null. The class holds no state and has no instances, so
 * each answer comes only from the library call on the context given.
 */
package com.belretec.messenger.support;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Written: Hilt's FragmentGetContextFix under the name the generated fragment bases use. Each of
 * those bases asks, under a name of its own, the one question of the flag: is the fix of
 * Fragment.getContext() disabled, so that getContext() keeps answering after the fragment is
 * detached. Every member hands on to FragmentGetContextFix.isFragmentGetContextFixDisabled.
 */
public final class HiltUtils {
    /**
     * Private and empty, so the class is used only through its static members.
     */
    private HiltUtils() {
    }

    /**
     * Hilt_SearchPartnerFragment reads the flag through this member. The result depends on the
     * argument only through the library call, so any two members given the same context return the
     * same value.
     */
    public static boolean checkContextFix(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean contextFlag(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean hasHiltContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isAvailable(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    /**
     * Returns true exactly when the library reports the fix disabled.
     * Hilt_BBProfilePreviewFragment stores this result in contextCreated.
     */
    public static boolean isContextFixEnabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isContextFixNeeded(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isContextReady(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isContextValid(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isDirectBootContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    /**
     * Hilt_ShipNowDialogFragment calls this member and keeps the result in isContextDisabled.
     */
    public static boolean isDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isGetContextDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    /**
     * Hilt_CustomerCareFragment and Hilt_NotificationSettingsFragment read the flag through this
     * member.
     */
    public static boolean isGetContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isGetContextFixEnabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isHiltContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isInjectedContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isInjectionEnabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isValidContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean readContextFlag(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean requiresContextWrapper(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    /**
     * Like every member above, this passes the context straight through and adds no check of its
     * own.
     */
    public static boolean shouldUseComponentContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
