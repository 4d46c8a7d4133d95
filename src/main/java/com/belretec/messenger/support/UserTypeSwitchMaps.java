/*
 * Holds two lookup tables, each indexed by an enum constant's ordinal, that give the case number a
 * switch uses for UserType and for SettingsItem. The static block fills both once when the class
 * is first used; slots left unset stay 0, which matches no case.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.UserType;

public abstract class UserTypeSwitchMaps {
    /**
     * Case numbers follow listing order, 1 for FEMALE_BABY through 6 for MALE, independent of the
     * ordinals themselves.
     */
    public static final int[] $SwitchMap$com$norrifen$app$android$lillydoonamesfinderapp$data$model$UserType;
    /**
     * Maps SettingsItem ordinals to case numbers 1 to 25 in the order set below.
     */
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$SettingsItem;

    static {
        // Sizing by values().length gives every constant present at run time a slot, so indexing
        // by any ordinal stays in range.
        int[] userTypeMap = new int[UserType.values().length];
        try {
            // Each assignment sits in its own try so that a constant missing from the enum at run
            // time, which throws NoSuchFieldError, skips only that entry and leaves its slot 0.
            userTypeMap[UserType.FEMALE_BABY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            userTypeMap[UserType.DEFAULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            userTypeMap[UserType.PREGNANT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            userTypeMap[UserType.FEMALE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            userTypeMap[UserType.MALE_BABY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            userTypeMap[UserType.MALE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // Example: if FEMALE_BABY has ordinal 0, slot 0 holds 1, so a switch on this table at
        // FEMALE_BABY.ordinal() takes case 1.
        $SwitchMap$com$norrifen$app$android$lillydoonamesfinderapp$data$model$UserType = userTypeMap;
        // Built the same way, sized by the SettingsItem enum's own count.
        int[] settingsItemMap = new int[SettingsItem.values().length];
        try {
            settingsItemMap[SettingsItem.PERSONAL_DATA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.CHANGE_PASSWORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.CHANGE_ADDRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.NOTIFICATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.ABOUT_NORRIFEN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.MOMLIFE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.IMPRESSUM.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.DATA_PROTECTION.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.TERMS_CONDITIONS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.TERMS_CONDITIONS_INNOVATION_CLUB.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.USER_CONSENT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.FEEDBACK.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.LOGUT.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.LOGIN.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.REGISTER.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.REWARDS_SHOP.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.RETURN_LABEL.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.REQUEST_INVOICE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.CUSTOMER_CARE.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.REQUEST_CALLBACK.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.CALLBACK_OVERVIEW.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.ORDERS.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.TRACKING_LOG.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            settingsItemMap[SettingsItem.SWITCH_ACCOUNT.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            // The last entry gives 25; a SettingsItem constant not listed here keeps 0 and so
            // matches no case.
            settingsItemMap[SettingsItem.DELETE_SUBSCRIPTION.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        // Assigned only after every entry is set, so the field never holds a partly filled table.
        $SwitchMap$com$dixa$messenger$ofs$SettingsItem = settingsItemMap;
    }
}
