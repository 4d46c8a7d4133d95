package com.belretec.messenger.support

/** Written from its callers (EditProfileObserver): a profile's area as the form shows it, each value as text. */
data class LocationData(val countryIso: String?, val zip: String?, val radius: String, val latitude: String, val longitude: String)
