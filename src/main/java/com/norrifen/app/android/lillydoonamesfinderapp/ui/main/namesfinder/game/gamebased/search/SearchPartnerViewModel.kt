/*
 * Drives the partner-search screen: it connects to a partner by key, loads the current game and
 * fetches the invited partners. Each request goes through the repository's api on the io
 * scheduler, is observed on the main thread and is added to the base model's disposables. Results
 * reach the screen through the MutableLoadingState fields. Failures, and answers without data, go
 * to the matching error state with their message, which may be null. connectPartner chains into
 * loadGame once a connection answer carries data, so connectSuccess is followed by either
 * gameLoaded or gameError.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.search

import android.content.Context
import android.view.View
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.ErrorMessage
import com.belretec.messenger.support.Event
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.ObservableState
import io.reactivex.rxjava3.schedulers.Schedulers
import com.belretec.messenger.support.getUserProfile
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GamePartner as PartnerResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameResponse as ConnectResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.InvitedData as InvitedPartnerResponse
import okhttp3.MultipartBody

class SearchPartnerViewModel(
    private val contentRepository: NotificationRepository
) : BaseViewModel() {

    // ── States ──────────────────────────────────────────────
    val isLoading = ObservableState(false)
    val isConnected = ObservableState(false)
    val partnerKeyText = ObservableState<String?>("")
    val partnerKeyInput = MutableLoadingState<String>()
    val searchQuery = ObservableState<String?>("")

    // ── Events ───────────────────────────────────────────────
    val partnerResults = MutableLoadingState<ArrayList<PartnerResponse>>()
    val partnerError = MutableLoadingState<String?>()
    val connectSuccess = MutableLoadingState<ConnectResponse>()
    val connectError = MutableLoadingState<String?>()
    val keyBlankError = MutableLoadingState<Event<ErrorMessage>>()
    val gameLoaded = MutableLoadingState<GameResponse>()
    val gameError = MutableLoadingState<String?>()
    val invitedList = MutableLoadingState<List<InvitedPartnerResponse>>()
    val invitedError = MutableLoadingState<String?>()
    val invitedEmpty = MutableLoadingState<String?>()
    val navigateToGame = MutableLoadingState<GameResponse>()
    val inviteEvent = MutableLoadingState<Any>()
    val guestPromptEvent = MutableLoadingState<Event<Boolean>>()

    // ── Internal state ───────────────────────────────────────
    var isConnecting = false
    var lastPartnerKey: String? = null

    /**
     * Connects directly using the partner key from the key section.
     */
    fun connectPartner(view: View) {
        // A guest profile stops the connect before any other check or request and only raises
        // guestPromptEvent. A null profile, or a null is_guest, does not count as a guest, and the
        // connect goes on.
        val profileData = getUserProfile()
        if(profileData?.is_guest == true) {
            guestPromptEvent.updateValue(Event(true))
            return
        }
       
        // A null or empty input ends here with the localized blank-key error wrapped in an Event.
        // A key made only of spaces passes this check and is sent as it is.
        if (partnerKeyInput.value.isNullOrEmpty()) {
            keyBlankError.updateValue(Event(ErrorMessage(view.context.getString(R.string.partners_key_cannot_be_blank))))
            return
        }
        loadingState.updateValue(Event(true))
        // The key travels as the single "partner_key" form field; the !! below holds because the
        // check above already returned on a null input.
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("partner_key", partnerKeyInput.value!!)
            .build()

        disposables.add(
            contentRepository.api.connectDirectly(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only an answer with data counts as a connection, and the game then loads (its
                    // partner's name is kept). Any other answer sends the server message to connectError.
                    if (it.data != null) {
                        connectSuccess.updateValue(it)
                        // Passing false skips raising the spinner a second time, because
                        // connectPartner raised it before sending the key.
                        loadGame(false)
                    } else connectError.updateValue(it.message)
                }, {
                    connectError.updateValue(it.message)
                })
        )

    }

    /**
     * Loads the active game for the connected user.
     */
    fun loadGame(showLoading: Boolean) {
        if(showLoading){
        loadingState.updateValue(Event(true))}

        disposables.add(
            contentRepository.api.getGame()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.data != null) gameLoaded.updateValue(it)
                    else gameError.updateValue(it.message)
                }, {
                    gameError.updateValue(it.message)
                })
        )

    }

    /**
     * Loads previously selected (invited) partners.
     */
    fun loadInvitedPartners(context: Context) {
        loadingState.updateValue(Event(true))
        disposables.add(
            contentRepository.api.getInvited()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Either field being set counts as an answer. With data, invitedList gets a
                    // one-item list. With only a message, invitedList gets an empty list and
                    // invitedEmpty gets that message. With both null, invitedError is posted with
                    // a null message.
                    if (it.message != null || it.data != null) {
                        invitedList.updateValue(listOfNotNull(it.data))
                        if (it.data == null) invitedEmpty.updateValue(it.message)
                    } else invitedError.updateValue(it.message)
                }, {
                    invitedError.updateValue(it.message)
                })
        )
    }
}
