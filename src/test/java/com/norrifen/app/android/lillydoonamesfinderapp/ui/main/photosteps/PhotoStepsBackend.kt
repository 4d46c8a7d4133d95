package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps

import com.belretec.messenger.support.PhotoStepsApi
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.PhotoStepsService

/** stubs.AppBackend with signed-up users; [repository] gives the photo-steps repository as one of them. */
class PhotoStepsBackend : SignedInBackend(apiProperty = false) {

    /** Signs up and signs in [email]; the repository sends that user's token, as the app's interceptor does. */
    fun repository(email: String): PhotoStepsApi {
        addUser("firstname" to email.substringBefore('@'), email = email)
        return PhotoStepsApi(retrofitAs(token(email)).create(PhotoStepsService::class.java))
    }

    override fun awaitMain(done: () -> Boolean) = super.awaitMain(done).also { check(it) { "timed out" } }
}
