/*
 * Loads the user's favourite names, splits them by gender into three lists, each with a has-names
 * flag, and lets the screen rate a name, remove one name or clear a whole gender. Each request
 * subscribes on the io scheduler, delivers on the main thread and adds its subscription to the
 * base's disposables. loadFavourites feeds splitByGender, which posts the flags that
 * updateEmptyState later reads. removeName and removeNames edit the same lists through listsOf, so
 * a list and its flag change together. The base's loadingState goes true before each load or
 * removal and false on both success and failure.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.favourite

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import com.belretec.messenger.support.Event
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.NotificationRepository
import androidx.lifecycle.MutableLiveData
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GeneralResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameSectionResponse
import okhttp3.MultipartBody

class FavouriteViewModel(
    val contentRepository: NotificationRepository,
) : BaseViewModel() {
    val emptyState = MutableLiveData<Event<Boolean>>()
    val hasMaleNames = MutableLiveData<Event<Boolean>>()
    val hasFemaleNames = MutableLiveData<Event<Boolean>>()
    val hasMixedNames = MutableLiveData<Event<Boolean>>()
    /**
     * The lists are held as plain ArrayLists, not Events, so a new observer gets the latest list
     * again, while the flags are delivered as events.
     */
    val maleNames = MutableLiveData<ArrayList<NameResponse>>()
    val femaleNames = MutableLiveData<ArrayList<NameResponse>>()
    val mixedNames = MutableLiveData<ArrayList<NameResponse>>()
    val ratedState = MutableLiveData<Event<Boolean>>()
    /**
     * Outcome of rateName: true when the rating request succeeds, false when it fails.
     */
    val ratingState = MutableLiveData<Event<Boolean>>()
    val favouriteState = MutableLiveData<Event<Boolean>>()
    val sectionState = MutableLiveData<Event<Boolean>>()
    /**
     * Holds the Throwable from a failed load or a failed gender clear.
     */
    val errorState = MutableLiveData<Event<Throwable>>()

    fun updateEmptyState() {
        // Each `!!` throws if its flag holds no value yet. This must run only after all three
        // flags have been set. The loading flag (the base's loadingState) is cleared only when all
        // three are false; otherwise it is left as it is.
        val isEmpty = !((hasMaleNames.value as Event<Boolean>?)?.peekContent())!! &&
            !((hasFemaleNames.value as Event<Boolean>?)?.peekContent())!! &&
            !((hasMixedNames.value as Event<Boolean>?)?.peekContent())!!
        if (isEmpty) {
            loadingState.postValue(Event(false))
        }
    }

    fun loadFavourites() {
        loadingState.updateValue(Event(true))

        val single = contentRepository.api
            .getFavouriteNames()
            .subscribeOn(Schedulers.io())
        val scheduler = AndroidSchedulers.mainThread()
        val observer = ConsumerSingleObserver<ArrayList<NameSectionResponse>>(
            { response ->
                loadingState.updateValue(Event(false))
                // The cast only restates the declared type; splitByGender then posts all three
                // flags and any lists found.
                @Suppress("UNCHECKED_CAST")
                splitByGender(response as ArrayList<NameSectionResponse>)
            },
            {
                loadingState.updateValue(Event(false))
                // On failure the lists keep their earlier values; only the error is posted.
                errorState.postValue(Event(it))
            }
        )
        // Failures thrown while subscribing are rethrown wrapped
        try {
            single.observeOn(scheduler).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
        }
        disposables.add(observer)
    }

    /**
     * Only exact codes match, so a section with any other gender is ignored. For each gender the
     * first matching section is used and later ones are dropped. For example, sections "m", "m",
     * "f" give maleNames from the first "m" section, femaleNames from "f", and hasMixedNames
     * false.
     */
    fun splitByGender(responseList: ArrayList<NameSectionResponse>) {
        val male = responseList.filter { it.gender == "m" }
        val female = responseList.filter { it.gender == "f" }
        val mixed = responseList.filter { it.gender == "mf" }

        if (male.isNotEmpty()) {
            hasMaleNames.postValue(Event(true))
            // A matching section with null data still sets its flag true but posts an empty list.
            maleNames.postValue(male[0].data ?: arrayListOf<NameResponse>())
        } else {
            hasMaleNames.postValue(Event(false))
        }

        if (female.isNotEmpty()) {
            hasFemaleNames.postValue(Event(true))
            femaleNames.postValue(female[0].data ?: arrayListOf<NameResponse>())
        } else {
            hasFemaleNames.postValue(Event(false))
        }

        if (mixed.isNotEmpty()) {
            hasMixedNames.postValue(Event(true))
            mixedNames.postValue(mixed[0].data ?: arrayListOf<NameResponse>())
        } else {
            hasMixedNames.postValue(Event(false))
        }
    }

    /** A gender's list of names and whether it has any ("m", "f", else the unisex names). */
    private fun listsOf(gender: String?) = when (gender) {
        "m" -> maleNames to hasMaleNames
        "f" -> femaleNames to hasFemaleNames
        else -> mixedNames to hasMixedNames
    }

    /**
     * The removal dialog's yes for a favourite (the first commit's ActionClickListener4, favourite path,
     * out): the name goes (user/remove-name, its id) and leaves its gender's list; an emptied list has no
     * names. favouriteState tells whether it went.
     */
    fun removeName(name: NameResponse) {
        loadingState.updateValue(Event(true))
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("name_id", (name.id ?: -1).toString()).build()
        disposables.add(
            contentRepository.api.removeName(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadingState.updateValue(Event(false))
                    // The name's own gender picks the list, so a null or unrecognised gender edits
                    // the mixed list.
                    val (names, hasNames) = listsOf(name.gender)
                    // Every entry with the same id is dropped, e.g. ids 4, 7, 9 less 7 leave 4, 9.
                    // Setting value directly relies on observeOn delivering on the main thread.
                    val left = ArrayList(names.value.orEmpty().filter { it.id != name.id })
                    names.value = left
                    // A list that still has names leaves its flag as it was.
                    if (left.isEmpty()) hasNames.value = Event(false)
                    favouriteState.value = Event(true)
                }, {
                    loadingState.updateValue(Event(false))
                    favouriteState.value = Event(false)
                })
        )
    }

    /**
     * A gender's remove button's yes (the first commit's DispatchingClickListener case 20 with its
     * FavouriteRemovalHandler, out): the user's favourites of [gender] go (user/remove-names); that gender's
     * list empties and has no names, or the failure is posted (errorState).
     */
    fun removeNames(gender: String) {
        loadingState.updateValue(Event(true))
        // The gender is sent as given and also picks the local list through listsOf, so "mf"
        // clears the mixed list.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("gender", gender).build()
        disposables.add(
            contentRepository.api.removeSectionFromFavourite(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadingState.updateValue(Event(false))
                    val (names, hasNames) = listsOf(gender)
                    // The list is emptied locally rather than reloaded from the server.
                    names.value = arrayListOf()
                    hasNames.value = Event(false)
                }, {
                    loadingState.updateValue(Event(false))
                    errorState.value = Event(it)
                })
        )
    }

    fun rateName(rating: Int, nameId: Int?) {
        // Without an id nothing is sent and ratingState gets no event.
        nameId ?: return

        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("name_id", nameId.toString())
            .addFormDataPart("rating", rating.toString())
            .build()

        val single = contentRepository.api
            .rate(requestBody)
            .subscribeOn(Schedulers.io())
        val scheduler = AndroidSchedulers.mainThread()
        val observer = ConsumerSingleObserver<GeneralResponse>(
            {
                ratingState.postValue(Event(true))
            },
            {
                // Rating never touches loadingState; a failure only posts false.
                ratingState.postValue(Event(false))
            }
        )
        // Failures thrown while subscribing are rethrown wrapped
        try {
            single.observeOn(scheduler).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
        }
        disposables.add(observer)
    }
}
