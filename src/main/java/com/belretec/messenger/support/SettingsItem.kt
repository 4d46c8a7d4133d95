package com.belretec.messenger.support

/**
 * Written (named by UserTypeSwitchMaps and the settings screen, missing from the tree): the
 * rows of the settings lists, in UserTypeSwitchMaps' order. LOGUT is spelt as its callers spell it.
 */
enum class SettingsItem {
    PERSONAL_DATA,
    CHANGE_PASSWORD,
    CHANGE_ADDRESS,
    NOTIFICATION,
    ABOUT_NORRIFEN,
    MOMLIFE,
    IMPRESSUM,
    DATA_PROTECTION,
    TERMS_CONDITIONS,
    TERMS_CONDITIONS_INNOVATION_CLUB,
    USER_CONSENT,
    FEEDBACK,
    LOGUT,
    LOGIN,
    REGISTER,
    REWARDS_SHOP,
    RETURN_LABEL,
    REQUEST_INVOICE,
    CUSTOMER_CARE,
    REQUEST_CALLBACK,
    CALLBACK_OVERVIEW,
    ORDERS,
    TRACKING_LOG,
    SWITCH_ACCOUNT,
    DELETE_SUBSCRIPTION
}
