package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.favourite

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver as Fw
import io.reactivex.rxjava3.schedulers.Schedulers
import com.belretec.messenger.support.Event as IM
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.belretec.messenger.support.BaseViewModel as Xe
import com.belretec.messenger.support.NotificationRepository as Xw
import androidx.lifecycle.MutableLiveData as tu0
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GeneralResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameSectionResponse
import okhttp3.MultipartBody

class FavouriteViewModel(
    val contentRepository: Xw,
) : Xe() {
    val emptyState = tu0<IM<Boolean>>()
    val hasMaleNames = tu0<IM<Boolean>>()
    val hasFemaleNames = tu0<IM<Boolean>>()
    val hasMixedNames = tu0<IM<Boolean>>()
    val maleNames = tu0<ArrayList<NameResponse>>()
    val femaleNames = tu0<ArrayList<NameResponse>>()
    val mixedNames = tu0<ArrayList<NameResponse>>()
    val ratedState = tu0<IM<Boolean>>()
    val ratingState = tu0<IM<Boolean>>()
    val favouriteState = tu0<IM<Boolean>>()
    val sectionState = tu0<IM<Boolean>>()
    val errorState = tu0<IM<Throwable>>()

    fun updateEmptyState() {
        // Each `!!` throws if its flag holds no value yet. This must run only after all three
        // flags have been set. The loading flag (the base's loadingState) is cleared only when all
        // three are false; otherwise it is left as it is.
        val isEmpty = !((hasMaleNames.value as IM<Boolean>?)?.peekContent())!! &&
            !((hasFemaleNames.value as IM<Boolean>?)?.peekContent())!! &&
            !((hasMixedNames.value as IM<Boolean>?)?.peekContent())!!
        if (isEmpty) {
            loadingState.postValue(IM(false))
        }
    }

    fun loadFavourites() {
        loadingState.updateValue(IM(true))

        val single = contentRepository.api
            .getFavouriteNames()
            .subscribeOn(Schedulers.io())
        val scheduler = AndroidSchedulers.mainThread()
        val observer = Fw<ArrayList<NameSectionResponse>>(
            { response ->
                loadingState.updateValue(IM(false))
                @Suppress("UNCHECKED_CAST")
                splitByGender(response as ArrayList<NameSectionResponse>)
            },
            {
                loadingState.updateValue(IM(false))
                // The error itself is posted, not a flag, so observers receive the failure.
                errorState.postValue(IM(it))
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

    fun splitByGender(responseList: ArrayList<NameSectionResponse>) {
        // Genders must match "m", "f" or "mf" exactly; sections with any other value are ignored.
        val male = responseList.filter { it.gender == "m" }
        val female = responseList.filter { it.gender == "f" }
        val mixed = responseList.filter { it.gender == "mf" }

        if (male.isNotEmpty()) {
            hasMaleNames.postValue(IM(true))
            // Only the first section of each gender is used. For sections [m, f, m], the second
            // "m" section is dropped. A section with null data yields an empty list.
            maleNames.postValue(male[0].data ?: arrayListOf<NameResponse>())
        } else {
            hasMaleNames.postValue(IM(false))
        }

        if (female.isNotEmpty()) {
            hasFemaleNames.postValue(IM(true))
            femaleNames.postValue(female[0].data ?: arrayListOf<NameResponse>())
        } else {
            hasFemaleNames.postValue(IM(false))
        }

        if (mixed.isNotEmpty()) {
            hasMixedNames.postValue(IM(true))
            mixedNames.postValue(mixed[0].data ?: arrayListOf<NameResponse>())
        } else {
            hasMixedNames.postValue(IM(false))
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
        loadingState.updateValue(IM(true))
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("name_id", (name.id ?: -1).toString()).build()
        disposables.add(
            contentRepository.api.removeName(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadingState.updateValue(IM(false))
                    val (names, hasNames) = listsOf(name.gender)
                    val left = ArrayList(names.value.orEmpty().filter { it.id != name.id })
                    names.value = left
                    if (left.isEmpty()) hasNames.value = IM(false)
                    favouriteState.value = IM(true)
                }, {
                    loadingState.updateValue(IM(false))
                    favouriteState.value = IM(false)
                })
        )
    }

    /**
     * A gender's remove button's yes (the first commit's DispatchingClickListener case 20 with its
     * FavouriteRemovalHandler, out): the user's favourites of [gender] go (user/remove-names); that gender's
     * list empties and has no names, or the failure is posted (errorState).
     */
    fun removeNames(gender: String) {
        loadingState.updateValue(IM(true))
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("gender", gender).build()
        disposables.add(
            contentRepository.api.removeSectionFromFavourite(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadingState.updateValue(IM(false))
                    val (names, hasNames) = listsOf(gender)
                    names.value = arrayListOf()
                    hasNames.value = IM(false)
                }, {
                    loadingState.updateValue(IM(false))
                    errorState.value = IM(it)
                })
        )
    }

    fun rateName(rating: Int, nameId: Int?) {
        // A null id sends no request and posts nothing to ratingState.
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
        val observer = Fw<GeneralResponse>(
            {
                ratingState.postValue(IM(true))
            },
            {
                ratingState.postValue(IM(false))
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
