package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.favourite

import com.belretec.messenger.support.B41
import com.belretec.messenger.support.Fw
import com.belretec.messenger.support.HW0
import com.belretec.messenger.support.IM
import com.belretec.messenger.support.R5
import com.belretec.messenger.support.Xe
import com.belretec.messenger.support.Xw
import com.belretec.messenger.support.tu0
import com.belretec.messenger.support.x1
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameSectionResponse
import okhttp3.MultipartBody

class FavouriteViewModel(
    val contentRepository: Xw,
) : Xe() {
    val loadingState = tu0()
    val emptyState = tu0()
    val hasMaleNames = tu0()
    val hasFemaleNames = tu0()
    val hasMixedNames = tu0()
    val maleNames = tu0()
    val femaleNames = tu0()
    val mixedNames = tu0()
    val ratedState = tu0()
    val ratingState = tu0()
    val favouriteState = tu0()
    val sectionState = tu0()
    val errorState = tu0()

    fun updateEmptyState() {
        // Each `!!` throws if its flag holds no value yet. This must run only after all three
        // flags have been set. The loading flag is cleared only when all three are false;
        // otherwise it is left as it is.
        val isEmpty = !((hasMaleNames.value as IM?)?.a as Boolean?)!! &&
            !((hasFemaleNames.value as IM?)?.a as Boolean?)!! &&
            !((hasMixedNames.value as IM?)?.a as Boolean?)!!
        if (isEmpty) {
            loadingState.postValue(IM(false))
        }
    }

    fun loadFavourites() {
        b.c(IM(true))

        val single = contentRepository.a
            .getFavouriteNames()
            .c(HW0.a)
        val scheduler = R5.a()
        val observer = Fw(
            { response ->
                b.c(IM(false))
                @Suppress("UNCHECKED_CAST")
                splitByGender(response as ArrayList<NameSectionResponse>)
            },
            {
                b.c(IM(false))
                // The error itself is posted, not a flag, so observers receive the failure.
                errorState.postValue(IM(it))
            }
        )
        // Failures thrown while subscribing are rethrown wrapped
        try {
            single.a(B41(observer, scheduler))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw x1.l(e, "subscribeActual failed", e)
        }
        a.a(observer)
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

    fun rateName(rating: Int, nameId: Int?) {
        // A null id sends no request and posts nothing to ratingState.
        nameId ?: return

        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("name_id", nameId.toString())
            .addFormDataPart("rating", rating.toString())
            .build()

        val single = contentRepository.a
            .rate(requestBody)
            .c(HW0.a)
        val scheduler = R5.a()
        val observer = Fw(
            {
                ratingState.postValue(IM(true))
            },
            {
                ratingState.postValue(IM(false))
            }
        )
        // Failures thrown while subscribing are rethrown wrapped
        try {
            single.a(B41(observer, scheduler))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw x1.l(e, "subscribeActual failed", e)
        }
        a.a(observer)
    }
}
