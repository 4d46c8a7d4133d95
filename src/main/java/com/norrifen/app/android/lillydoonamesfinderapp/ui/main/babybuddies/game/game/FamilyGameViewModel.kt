package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.game

import androidx.lifecycle.MutableLiveData
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.FamilyGameResponseHandler
import com.belretec.messenger.support.NotificationRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import okhttp3.MultipartBody
import com.belretec.messenger.support.OneShot
import com.belretec.messenger.support.Resource
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBaseResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.babybuddies.SuperLikeResponseData
import kotlinx.coroutines.flow.SharedFlow

class FamilyGameViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {

    val liveState: MutableLiveData<Any> = MutableLiveData()
    val familiesState: MutableLiveData<Any> =
        MutableLiveData()
    val reactionState: MutableLiveData<Any> = MutableLiveData()
    val notificationState: MutableLiveData<Any> = MutableLiveData()
    val errorState: MutableLiveData<Any> = MutableLiveData()

    val reactionEvents: MutableSharedFlow<Any> = MutableSharedFlow()
    val navigationEvents: MutableSharedFlow<Any> = MutableSharedFlow()
    /**
     * Rebuilt from scratch by collectUserIds, so it reflects only the most recent families list.
     */
    val userIds: ArrayList<Long> = ArrayList<Long>()
    var currentProfile: ProfileBabyBuddiesResponse? = null
    var isFirstLoad = true
    var initialized: Boolean = false
    val countState = MutableLiveData<Any>()

    fun loadFamiliesInitial() {
        loadingState.setValue(Event(true))
        val single = contentRepository.api.getFamiliesInitial()
            .subscribeOn(Schedulers.io())
        val scheduler = AndroidSchedulers.mainThread()
        val observer = ConsumerSingleObserver(Consumer { FamilyGameResponseHandler(this, 3)(it) }, Consumer { FamilyGameResponseHandler(this, 4)(it) })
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


        // Unlike loadFamiliesInitial, no loadingState.setValue(Event(true)) call runs before this
        // request, and the same holds for the two requests below.
        val single = contentRepository.api
            .reactFamily(requestBody)
            .subscribeOn(Schedulers.io())
        val scheduler = AndroidSchedulers.mainThread()
        val observer = ConsumerSingleObserver(Consumer { FamilyGameResponseHandler(this, 5)(it) }, Consumer { })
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
        val observer = ConsumerSingleObserver(Consumer { FamilyGameResponseHandler(this, 6)(it) }, Consumer { })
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
        val observer = ConsumerSingleObserver(Consumer { FamilyGameResponseHandler(this, 0)(it) }, Consumer { })
        try {
            single.observeOn(scheduler).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
        }
        disposables.add(observer)
    }

    // What FamilyGameFragment (written against another version) calls, on this view model's jobs:
    // a loaded first page (reactionState) goes on as dataState; the request pending flag is
    // initialized (FamilyGameResponseHandler cases 1 and 2 clear it); the ids already shown are
    // userIds; the effects are navigationEvents and reactionEvents.
    val dataState = MutableLiveData<Resource<ProfileBaseResponse>>()
    val viewModelEffect: SharedFlow<Any> get() = navigationEvents
    val reactionEffect: SharedFlow<Any> get() = reactionEvents
    val repository: NotificationRepository get() = contentRepository
    val excludedIds: List<Long> get() = userIds
    var isCallRequired: Boolean
        get() = initialized
        set(value) { initialized = value }
    /** A full page (10 or more, the handler's rule) means more families may be loaded. */
    var canLoadMore = true

    /** Hands a loaded page, as reactionState holds it, on to dataState. */
    fun processReaction(state: Any?, extra: ArrayList<ProfileBabyBuddiesResponse>) {
        val response = (state as? OneShot)?.take() as? ProfileBaseResponse ?: return
        canLoadMore = response.profiles.size >= 10
        response.profiles.addAll(extra)
        dataState.value = Resource.Success(response)
    }

    fun firstLoadCompleted() {
        isFirstLoad = false
    }

    /** No families are left to show: familiesState tells so. */
    fun requestEmptyFamilies() {
        canLoadMore = false
        familiesState.value = OneShot(true)
    }

    // What SuperLikeCoroutine (the game's super like) sets: the loading flag, and a match's details or
    // an error on errorState, which the game observes (a match opens the celebration, an error its
    // snackbar); the plain result and the failure have no reader.
    val loading get() = loadingState
    val matchDetails get() = errorState
    val error get() = errorState
    val superLikeResult = MutableLiveData<SuperLikeResponseData?>()
    val superLikeFailed = MutableLiveData<Unit>()

    suspend fun reportAdOpened(id: Int) {
        contentRepository.api.logAdShown(id)
    }

    fun loadNotifications() = loadNotificationCount()

    fun resetDislikes() = clearDislikes()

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
