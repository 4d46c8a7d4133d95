package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.profile.profilepreview

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.ErrorMapperImpl
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.OneShot
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.ErrorMapper
import androidx.lifecycle.viewModelScope
import com.norrifen.app.android.lillydoonamesfinderapp.R
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import androidx.lifecycle.MutableLiveData
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow

class ProfilePreviewViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {

    val profileState = MutableLoadingState<Any?>()
    val likeState = MutableLoadingState<Any?>()
    val blockState = MutableLoadingState<Any?>()
    val reportState = MutableLoadingState<Any?>()
    val matchState = MutableLoadingState<Boolean>()

    val navigationEvents = MutableSharedFlow<Unit>()

    /**
     * If loadProfile runs before this is set, the request is made for "-1".
     */
    var profileId : Int = -1
    var profileName : String = ""
    var matchId : Int? = null

    var isLoading : Boolean = false

    // The match profile screen (MatchProfileFragment) sets these from its arguments: the block
    // state it was opened with and the family's user id, whose profile getUserDetailsInChat loads.
    var isBlocked : Boolean = false
    var userProfileId : Int = -1
    val userInfoLiveData = MutableLiveData<Event<ProfileBabyBuddiesResponse?>>()

    // The match profile's conversation events: the id of a conversation created with the family, and
    // of the family's conversation found among the conversations and their sent / received replies.
    val createConversationLiveData = MutableLiveData<Event<Int?>>()
    val conversationsLiveData = MutableLiveData<Event<Int?>>()
    val conversationsSentRepliesLiveData = MutableLiveData<Event<Int?>>()
    val conversationsReceivedRepliesLiveData = MutableLiveData<Event<Int?>>()
    /** A failed match deletion: the string resource of its error message. */
    val deleteConversationLiveData = MutableLiveData<OneShot>()
    /** A failed block or unblock: its ErrorMessage. */
    val blockedProfile = MutableLiveData<OneShot>()

    /**
     * Success and the mapped error both go to profileState as OneShot, so observers must tell them
     * apart. loadingState is set to true and cleared when the request completes or fails.
     */
    fun loadProfile() {
        loadingState.post(Event(true))
        // profileId is sent as a string, and the request runs on the io scheduler.
        val single = contentRepository.api.getMatchProfile(profileId.toString()).subscribeOn(Schedulers.io())

        val scheduler = AndroidSchedulers.mainThread()
        val successObserver = { result: Any? ->
            loadingState.post(Event(false))
            profileState.post(OneShot(result))
        }
        val successCallback = Consumer(successObserver)
        val errorObserver = { error: Throwable ->
            loadingState.post(Event(false))
            profileState.post(OneShot(ErrorMapperImpl(error).error))
        }
        val errorCallback = Consumer(errorObserver)
        val observer = ConsumerSingleObserver(successCallback, errorCallback)
        // NullPointerException propagates unchanged, and any other subscribe failure is wrapped.
        try {
            single.observeOn(scheduler).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
        }
        // Lets the profile request be disposed along with the view model's other subscriptions.
        disposables.add(observer)
    }

    /**
     * Loads userProfileId's profile (family/profile/{ID}) for the match screen into userInfoLiveData.
     * A failure goes to profileState as the mapped error, as loadProfile's does; loading is cleared
     * either way.
     */
    fun getUserDetailsInChat() {
        loadingState.post(Event(true))
        val observer = ConsumerSingleObserver<ProfileBabyBuddiesResponse>(Consumer { profile ->
            loadingState.post(Event(false))
            userInfoLiveData.postValue(Event(profile))
        }, Consumer { error ->
            loadingState.post(Event(false))
            profileState.post(OneShot(ErrorMapperImpl(error).error))
        })
        contentRepository.api.getMatchProfile(userProfileId.toString()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        disposables.add(observer)
    }

    /**
     * Blocks userProfileId's family (family/block/{ID}), or unblocks it when isBlocked
     * (family/unblock/{ID}); on success the profile is loaded again, which carries the new block
     * state, and a failure goes to blockedProfile.
     */
    fun blockProfile() {
        val id = userProfileId.toString()
        if (isBlocked) {
            val observer = ConsumerSingleObserver<Any>(Consumer { getUserDetailsInChat() }, Consumer { error ->
                blockedProfile.postValue(OneShot(ErrorMapper.fromThrowable(error)))
            })
            contentRepository.api.unblockProfile(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
            disposables.add(observer)
        } else {
            viewModelScope.launch {
                val result = runCatching { contentRepository.api.blockProfile(id) }
                result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
                val response = result.getOrNull()
                when {
                    response == null -> blockedProfile.value = OneShot(ErrorMapper.fromThrowable(result.exceptionOrNull()!!))
                    !response.isSuccessful -> blockedProfile.value = OneShot(ErrorMapper.getErrorMessage(response))
                    else -> getUserDetailsInChat()
                }
            }
        }
    }

    /**
     * Deletes the match with userProfileId's family (family/unmatch/{ID}); onDeleted runs on success,
     * a failure posts its message's string to deleteConversationLiveData.
     */
    fun deleteMatch(onDeleted: () -> Unit) {
        val observer = ConsumerSingleObserver<Any>(Consumer { matchId = null; onDeleted() }, Consumer {
            deleteConversationLiveData.postValue(OneShot(R.string.norrifen_app_family_profile_unmatch_error))
        })
        contentRepository.api.unmatchProfile(userProfileId.toString()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer)
        disposables.add(observer)
    }
}
