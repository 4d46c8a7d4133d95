package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.game

import androidx.lifecycle.MutableLiveData as tu0
import com.belretec.messenger.support.BaseViewModel as Xe
import com.belretec.messenger.support.Event as IM
import com.belretec.messenger.support.FamilyGameResponseHandler as cP
import com.belretec.messenger.support.NotificationRepository as Xw
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver as Fw
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow as M01
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import okhttp3.MultipartBody

class FamilyGameViewModel(
    val contentRepository: Xw
) : Xe() {

    val liveState: tu0<Any> = tu0()
    val familiesState: tu0<Any> =
        tu0()
    val reactionState: tu0<Any> = tu0()
    val notificationState: tu0<Any> = tu0()
    val errorState: tu0<Any> = tu0()

    val reactionEvents: M01<Any> = M01()
    val navigationEvents: M01<Any> = M01()
    /**
     * Rebuilt from scratch by collectUserIds, so it reflects only the most recent families list.
     */
    val userIds: ArrayList<Long> = ArrayList<Long>()
    var currentProfile: ProfileBabyBuddiesResponse? = null
    var isFirstLoad = true
    var initialized: Boolean = false
    val countState = tu0<Any>()

    fun loadFamiliesInitial() {
        loadingState.setValue(IM(true))
        val single = contentRepository.api.getFamiliesInitial()
            .subscribeOn(Schedulers.io())
        val scheduler = AndroidSchedulers.mainThread()
        val observer = Fw(Consumer { cP(this, 3)(it) }, Consumer { cP(this, 4)(it) })
        // NullPointerException passes through, any other failure is wrapped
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
     * Reacts to a family by calling the API.
     */
    fun reactToFamily(familyId: Long, status: Boolean) {
        val requestBuilder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)

        // True sends reaction "1" and false sends "0", then family_id follows as a decimal string,
        // so 42 becomes "42".
        if (status == true) {
            requestBuilder.addFormDataPart("reaction", "1")
        } else {
            requestBuilder.addFormDataPart("reaction", "0")
        }
        requestBuilder.addFormDataPart("family_id", familyId.toString())
        val requestBody = requestBuilder.build()


        // Unlike loadFamiliesInitial, no loadingState.setValue(IM(true)) call runs before this
        // request, and the same holds for the two requests below.
        val single = contentRepository.api
            .reactFamily(requestBody)
            .subscribeOn(Schedulers.io())
        val scheduler = AndroidSchedulers.mainThread()
        val observer = Fw(Consumer { cP(this, 5)(it) }, Consumer { })
        try {
            single.observeOn(scheduler).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
        }
        // The observer is added to disposables only after subscribing returned without throwing.
        disposables.add(observer)
    }

    fun loadNotificationCount() {
        val single = contentRepository.api.getNotificationCount()
            .subscribeOn(Schedulers.io())
        val scheduler = AndroidSchedulers.mainThread()
        val observer = Fw(Consumer { cP(this, 6)(it) }, Consumer { })
        try {
            single.observeOn(scheduler).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
        }
        disposables.add(observer)
    }


    fun clearDislikes() {
        val single = contentRepository.api
            .clearDislikes()
            .subscribeOn(Schedulers.io())
        val scheduler = AndroidSchedulers.mainThread()
        val observer = Fw(Consumer { cP(this, 0)(it) }, Consumer { })
        try {
            single.observeOn(scheduler).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
        }
        disposables.add(observer)
    }

    companion object {
        /**
         * Keeps one id per family with a non-null user_id, so positions need not match families.
         * For example, three families with the second lacking user_id give two ids.
         */
        @JvmStatic
        fun collectUserIds(
            familyGameViewModel: FamilyGameViewModel,
            families: ArrayList<ProfileBabyBuddiesResponse>
        ) {
            // Without the clear, ids from earlier calls would pile up alongside the new ones.
            familyGameViewModel.userIds.clear()
            families.forEach { family ->
                if (family.user_id != null) {
                    familyGameViewModel.userIds.add(family.user_id)
                }
            }
        }
    }
}
