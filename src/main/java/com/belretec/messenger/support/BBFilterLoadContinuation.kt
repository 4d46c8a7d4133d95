package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.filter.BBFilterViewModel
import kotlin.coroutines.suspendCoroutine

class BBFilterLoadContinuation(private val model: BBFilterViewModel) {

    suspend fun run() {
        // Any Throwable from steps 1–3 is caught and loading is hidden, so steps 4 and 5 still
        // run.
        try {
            // 1) Show loading
            model.eventChannel.send(OneShot(true))

            // 2) Fetch filters
            val filters = model.contentRepository.contentService.getBBFilters()
            val result = filters.result
            // On an unsuccessful result, latestState keeps its previous value.
            if (result.isSuccessful) {
                model.latestState.value = filters.body
            }

            // 3) Hide loading
            model.eventChannel.send(OneShot(false))
        } catch (e: Throwable) {
            // Hide loading on any failure
            model.eventChannel.send(OneShot(false))
        }

        // 4) Fetch my profile and wait until one of the callbacks resumes
        suspendCoroutine<Unit> { continuation ->
            val profile = model.contentRepository.contentService.getMyProfile().map(PrimitiveTypes.INSTANCE)
            val scheduler = MainScheduler.get()
            val observer = SuccessErrorObserver(
                CallbackConsumer(ProfileCallback(model, continuation, 0)),
                CallbackConsumer(ProfileCallback(model, continuation, 1))
            )
            // A NullPointerException passes through unchanged. Any other Throwable is rethrown
            // through newNullPointerWithCause with itself as the cause.
            try {
                profile.subscribeActual(ObserveOnObserver(observer, scheduler))
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw BindingFactory.newNullPointerWithCause(e, "subscribeActual failed", e)
            }
            model.disposables.add(observer)
        }

        // 5) Fetch available profiles
        model.fetchAvailableProfiles()
    }
}
