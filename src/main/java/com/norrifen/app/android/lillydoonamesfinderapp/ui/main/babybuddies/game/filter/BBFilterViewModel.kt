/*
 * Holds the baby buddies game's family filter, asks the server how many families match it, and
 * saves it. Each setter stores its values in the plain fields and calls restartSearch, which
 * cancels the previous search job and launches BBFilterDelayedLoader. fetchAvailableProfiles
 * builds a form from those fields plus the location in profileState, then writes the returned
 * count into countState. isLoading, interests and profiles are read-only views of eventChannel,
 * latestState and countState.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.filter

import androidx.lifecycle.viewModelScope
import com.belretec.messenger.support.BBFilterDelayedLoader
import com.belretec.messenger.support.BBFilterLoadContinuation
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.NotificationRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableProfileResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TargetResponse
import kotlin.coroutines.suspendCoroutine
import okhttp3.MultipartBody
import androidx.lifecycle.asLiveData
import com.belretec.messenger.support.OneShot
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.bbfilters.BBFilter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.map

class BBFilterViewModel(val contentRepository: NotificationRepository) : BaseViewModel() {

    /**
     * Source of the longitude and latitude parts sent by fetchAvailableProfiles; saveFilters sends
     * no location.
     */
    val profileState: MutableStateFlow<ProfileBabyBuddiesResponse?> = MutableStateFlow(null)

    val latestState: MutableStateFlow<Any?> = MutableStateFlow(null)
    /**
     * Holds the count from the last successful request. A failed request leaves the old number,
     * and a missing count becomes 0.
     */
    val countState: MutableStateFlow<Int> =
        MutableStateFlow(0)

    /**
     * Every item emitted here must be a OneShot, since isLoading casts it unchecked. With no
     * replay, a collector sees only items emitted after it starts.
     */
    val eventChannel: MutableSharedFlow<Any> = MutableSharedFlow()
    var searchJob: Job? = null

    /**
     * These defaults are sent until the screen changes them: radius 50, parent age 0 to 60, child
     * age 0 to 5.
     */
    var radius = 50
    var ageFrom = 0
    var ageTo = 60
    var childAgeFrom = 0
    var childAgeTo = 5
    /**
     * Null leaves the is_pregnant part out of both forms; otherwise "true" or "false" is sent.
     */
    var isPregnant: Boolean? = null
    /**
     * List position becomes the index in the categories[i] parts, and toggleInterest matches
     * entries by id.
     */
    var selectedCategories: ArrayList<TargetResponse> = ArrayList()


    init {
        loadingState.setValue(Event(true))
        // Launched in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch { BBFilterLoadContinuation(this@BBFilterViewModel).run() }
    }

    /*
     * Written for BBFilterFragment (its calls; the filter screen of another version named them): the
     * saved filter (latestSearch), the loading flag from eventChannel, the categories to choose from
     * (interests: the saved filter's all_categories), the count of families to discover (profiles),
     * the count of chosen categories, the sliders' and categories' changes (each restarts the count),
     * and saveFilters (family/filter, the form the count is asked with).
     */
    val latestSearch get() = latestState

    /**
     * True only when the OneShot's value equals true; false or null gives false.
     */
    val isLoading get() = eventChannel.map { (it as OneShot).value == true }

    /**
     * Anything other than a BBFilter, including the initial null, yields an empty list, as does a
     * BBFilter whose all_categories is null.
     */
    val interests get() = latestState.map { (it as? BBFilter)?.all_categories.orEmpty() }

    /**
     * The getter converts on each read, so every read returns a new LiveData.
     */
    val profiles get() = countState.asLiveData()

    /**
     * Tracks selectedCategories.size and is kept in step by toggleInterest and
     * changeCategoryState.
     */
    val selectedCount: MutableStateFlow<Int> = MutableStateFlow(0)

    /** Set once the filter is applied: the game starts over with it. */
    var alreadyRestarted = false

    fun setAlreadyRestarted() {
        alreadyRestarted = true
    }

    /**
     * Reads values[0] as the lower bound and values[1] as the upper. toInt truncates, so [2.7,
     * 4.2] gives 2 and 4.
     */
    fun setChildrenAgeRange(values: List<Float>) {
        childAgeFrom = values[0].toInt()
        childAgeTo = values[1].toInt()
        restartSearch()
    }

    fun setAddAgeRange(values: List<Float>) {
        ageFrom = values[0].toInt()
        ageTo = values[1].toInt()
        restartSearch()
    }

    /** All categories on: no single category narrows the search. */
    fun changeCategoryState(allCategories: Boolean) {
        // With false or an empty selection nothing happens, so no extra search starts. Each
        // entry's selected flag is cleared before the list is emptied.
        if (allCategories && selectedCategories.isNotEmpty()) {
            selectedCategories.forEach { it.selected = false }
            selectedCategories.clear()
            selectedCount.value = 0
            restartSearch()
        }
    }

    fun toggleInterest(interest: TargetResponse) {
        // removeAll returns true when an entry with that id was removed; otherwise the interest is
        // added. With ids [3, 7], toggling 7 leaves [3] and a count of 1, while toggling 9 gives
        // [3, 9] and a count of 2. The entry's selected flag is not touched here.
        if (!selectedCategories.removeAll { it.id == interest.id }) selectedCategories.add(interest)
        selectedCount.value = selectedCategories.size
        restartSearch()
    }

    /** Saves the filter; the call outlives the screen, which closes at once. */
    fun saveFilters() {
        // Carries the same fields as the count request, minus longitude and latitude.
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("radius", radius.toString())
            .addFormDataPart("age_from", ageFrom.toString())
            .addFormDataPart("age_to", ageTo.toString())
            .addFormDataPart("child_age_from", childAgeFrom.toString())
            .addFormDataPart("child_age_to", childAgeTo.toString())
        if (isPregnant != null) form.addFormDataPart("is_pregnant", isPregnant.toString())
        selectedCategories.forEachIndexed { index, category -> form.addFormDataPart("categories[$index]", category.id.toString()) }
        val body = form.build()
        // runCatching swallows any failure, so nothing reports whether the save worked.
        GlobalScope.launch { runCatching { contentRepository.api.applyBBFilters(body) } }
    }

    fun restartSearch() {
        // Only the newest job is kept, and the previous one is cancelled before its reference is
        // overwritten.
        searchJob?.cancel(null)
        searchJob = viewModelScope.launch { BBFilterDelayedLoader(this@BBFilterViewModel).run() }
    }

    companion object {

        // Suspends until the request has either succeeded or failed
        @JvmStatic
        suspend fun fetchAvailableProfiles(bbFilterViewModel: BBFilterViewModel) {
            // The observer resumes the continuation on the main thread. If subscribing throws, the
            // exception leaves this block and the suspended call fails instead.
            suspendCoroutine<Unit> { continuation ->
                val requestBuilder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(
                        "radius",
                        bbFilterViewModel.radius.toString()
                    )
                    .addFormDataPart(
                        "age_from",
                        bbFilterViewModel.ageFrom.toString()
                    )
                    .addFormDataPart(
                        "age_to",
                        bbFilterViewModel.ageTo.toString()
                    )
                    .addFormDataPart(
                        "child_age_from",
                        bbFilterViewModel.childAgeFrom.toString()
                    )
                    .addFormDataPart(
                        "child_age_to",
                        bbFilterViewModel.childAgeTo.toString()
                    )
                    .addFormDataPart(
                        "longitude",
                        bbFilterViewModel.profileState.value?.longitude.toString()
                    )
                    .addFormDataPart(
                        "latitude",
                        bbFilterViewModel.profileState.value?.latitude.toString()
                    )


                if (bbFilterViewModel.isPregnant != null) {
                    requestBuilder.addFormDataPart("is_pregnant", bbFilterViewModel.isPregnant.toString())
                }

                bbFilterViewModel.selectedCategories.forEachIndexed { index, targetResponse ->
                    requestBuilder
                        .addFormDataPart(
                            "categories[$index]",
                            targetResponse.id.toString()
                        )
                }

                val requestBody = requestBuilder.build()

                val single = bbFilterViewModel.contentRepository.api
                    .getAvailableProfiles(requestBody)
                    .subscribeOn(Schedulers.io())
                val scheduler = AndroidSchedulers.mainThread()
                // On success the count is written before resuming, so code after the suspension
                // sees it. On error only the resume runs, and countState keeps its old value.
                val observer = ConsumerSingleObserver<AvailableProfileResponse>(
                    { response -> bbFilterViewModel.countState.value = response.count ?: 0; continuation.resume(Unit) },
                    { _ -> continuation.resume(Unit) }
                )
                // NullPointerException passes through, any other failure is wrapped
                try {
                    single.observeOn(scheduler).subscribe(observer)
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    throw NullPointerException("subscribeActual failed").apply { initCause(e) }
                }
                // Reached only when subscribing did not throw.
                bbFilterViewModel.disposables.add(observer)
            }
        }
    }
}
