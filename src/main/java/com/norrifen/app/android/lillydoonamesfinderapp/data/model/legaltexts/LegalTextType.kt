/*
 * Lists the six kinds of legal text the app distinguishes.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.legaltexts

enum class LegalTextType {
    PRIVACY,
    TERMS,
    TERMS_BB,
    SITE_NOTICE,
    TERMS_PHOTO_STEPS,
    TERMS_INNOVATION_CLUB,
}
