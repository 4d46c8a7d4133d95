package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.MyFamilyProfile
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.filter.BBFilterViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BBFilterLoadContinuation(private val model: BBFilterViewModel) {

    suspend fun run() {
        // Any Throwable from steps 1–3 other than cancellation is caught and loading is hidden,
        // so steps 4 and 5 still run.
        try {
            // 1) Show loading
            model.eventChannel.emit(OneShot(true))

            // 2) Fetch filters
            val filters = model.contentRepository.api.getBBFilters()
            // On an unsuccessful result, latestState keeps its previous value.
            if (filters.isSuccessful) {
                model.latestState.value = filters.body()
            }

            // 3) Hide loading
            model.eventChannel.emit(OneShot(false))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Hide loading on any failure
            model.eventChannel.emit(OneShot(false))
        }

        // 4) Fetch my profile and wait until one of the callbacks resumes
        suspendCoroutine<Unit> { continuation ->
            val profile = model.contentRepository.api.getMyProfile().subscribeOn(Schedulers.io())
            val scheduler = AndroidSchedulers.mainThread()
            // The profile's coordinates are what the available-profiles request is sent with; a
            // failure keeps the profile unset. Both paths resume the load.
            val observer = ConsumerSingleObserver<MyFamilyProfile>(
                { myProfile -> model.profileState.value = myProfile.data; continuation.resume(Unit) },
                { _ -> continuation.resume(Unit) }
            )
            // A NullPointerException passes through unchanged. Any other Throwable is rethrown
            // as a NullPointerException with itself as the cause.
            try {
                profile.observeOn(scheduler).subscribe(observer)
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                throw NullPointerException("subscribeActual failed").apply { initCause(e) }
            }
            model.disposables.add(observer)
        }

        // 5) Fetch available profiles
        BBFilterViewModel.fetchAvailableProfiles(model)
    }
}
