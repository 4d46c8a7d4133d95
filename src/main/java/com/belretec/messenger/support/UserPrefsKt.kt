/*
 * Reads and writes the user's session data in PreferenceStore under fixed keys, and parses JSON
 * for the profile, promo history and buddies profile. The file compiles to a JVM class named
 * SessionManager, which is the name Java callers use.
 */
@file:JvmName("SessionManager")

package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import com.google.gson.Gson

/**
 * User preferences helpers.
 */
fun clearUserPrefs() {
    // app_opening and SUBSCRIPTION_PROMO_HISTORY are not among the removed keys, so they survive a
    // clear.
    PreferenceStore.removePref("pref_user_profile")
    PreferenceStore.removePref("user_namesfinder_partner")
    PreferenceStore.removePref("user_babybudies_profile")
    PreferenceStore.removePref("auth_token")
    PreferenceStore.removePref("user_access_token")
    PreferenceStore.removePref("SUBSCRIPTION_EDIT_COUNT")
    PreferenceStore.removePref("LAST_FRIEND_REFERRAL_SHOWN")
}

fun getUserProfile(): CurrentUserData? {
    val json = PreferenceStore.getPref("", "pref_user_profile") as String
    return try {
        // Any exception from CurrentUserData.from is printed and turned into a null profile.
        CurrentUserData.from(json)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun getAccessToken(): String {
    return PreferenceStore.getPref("", "user_access_token") as String
}

fun isGuest(): Boolean {
    // A missing or unparseable profile, or a null is_guest, counts as a guest.
    return getUserProfile()?.is_guest ?: true
}

fun getAppOpeningCount(): Int {
    return PreferenceStore.getPref(0, "app_opening") as Int
}

fun getPromoHistory(): Array<Int> {
    val gson = Gson()
    val historyJson = PreferenceStore.getPref("[]", "SUBSCRIPTION_PROMO_HISTORY") as String
    return gson.fromJson(historyJson, Array<Int>::class.java)
}

fun getBabyBuddiesProfile(): ProfileBabyBuddiesResponse? {
    val json = PreferenceStore.getPref("", "user_babybudies_profile") as String
    return ProfileBabyBuddiesResponse.from(json)
}

fun saveUserProfile(data: CurrentUserData?) {
    // The token is written only when present, so saving null or a profile without a token leaves
    // the old token stored.
    PreferenceStore.putPref(CurrentUserData.to(data), "pref_user_profile")
    data?.access_token?.let {
        PreferenceStore.putPref(it, "user_access_token")
    }
}
