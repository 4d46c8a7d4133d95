/*
 * Lists five fixed options, TRIALPACK, SUBSCRIPTION, PROFILE, NAMESIGN and SUPPORT.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

enum class APP {
    TRIALPACK,
    SUBSCRIPTION,
    PROFILE,
    NAMESIGN,
    SUPPORT
}
