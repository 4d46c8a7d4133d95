package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import com.belretec.messenger.support.Event
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.NotificationRepository
import java.util.Objects
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.core.Single
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GeneralResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ReactionResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.BadgeResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameNameResponse
import okhttp3.MultipartBody
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.OneShot
import com.belretec.messenger.support.PreferenceStore

class GameViewModel(
    val contentRepository: NotificationRepository,
) : BaseViewModel() {
    val clearState = MutableLiveData<Event<Boolean>>()
    val loadState = MutableLiveData<Event<Boolean>>()
    val reactState = MutableLiveData<Event<ReactionResponse>>()
    val badgesState = MutableLiveData<Event<BadgeResponse>>()
    val gameState = MutableLiveData<Event<GameResponse>>()
    // The game's error event; BaseNavigationActivity posts -1 to it on each resume.
    @JvmField
    val error = MutableLoadingState<OneShot>()

    val nameIds = arrayListOf<String>()
    var hasLoaded = false
    // The badge the badge sheet shows next (GameClickListener's pendingBadge): each load keeps the
    // latest, the sheet clears it.
    var badgeResponse: BadgeResponse? = null
    var loading = true
    // The game's spinner: true while the names load, false when they are in or failed.
    val collectNameIds = MutableLiveData<OneShot>()
    // The loaded names for the game's cards (SwipeFragment's list, ViewModelObserver kind 1): a
    // OneShot of the names list, posted by each successful load.
    val names = MutableLiveData<OneShot>()

    // A changed filter or partner link: the whole game loads again.
    fun reload() = loadGame()

    // New badges only (a partner's reactions, an opened badge).
    fun refresh() = loadBadges()

    fun clearDislikes() {
        loadingState.updateValue(Event(true))
        loading = true

        // Success does not reset loading; it starts loadGame, which sets loading to false when it
        // finishes. Only a failure resets it here.
        val single = contentRepository.api
            .clearNameDislikes()
            .subscribeOn(Schedulers.io())
        val scheduler = AndroidSchedulers.mainThread()
        val observer = ConsumerSingleObserver<GeneralResponse>(
            {
                loadGame()
            },
            {
                loading = false
                loadingState.updateValue(Event(false))
                clearState.postValue(Event(false))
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

    fun loadGame() {
        loadingState.updateValue(Event(true))
        loading = true
        collectNameIds.value = OneShot(true)

        val contentService = contentRepository.api
        val nameUrl = contentService.getGameNames()
        val badgesUrl = contentService.getBadges()
        val gameUrl = contentService.getGame()

        // Each source is checked before combining, so a null request fails here with a message
        // naming its position rather than inside the zip.
        Objects.requireNonNull(nameUrl, "source1 is null")
        Objects.requireNonNull(badgesUrl, "source2 is null")
        Objects.requireNonNull(gameUrl, "source3 is null")
        // The three results are packed in the order names, badges, game. The success handler reads
        // them by index 0, 1 and 2, so this order must match.
        val single = Single
            .zip(
                nameUrl,
                badgesUrl,
                gameUrl,
                Function3 { names, badges, game -> listOf(names, badges, game) }
            )
            .subscribeOn(Schedulers.io())
        val scheduler = AndroidSchedulers.mainThread()
        val observer = ConsumerSingleObserver<List<Any>>(
            { result ->
                val results = result as List<*>
                @Suppress("UNCHECKED_CAST")
                updateNameIds(this, results[0] as ArrayList<GameNameResponse>)

                // Replaces whatever loadBadges stored earlier; whichever request finishes last
                // wins.
                badgeResponse = results[1] as BadgeResponse
                // The toolbar's badge (SwipeFragment's badgesState observer).
                badgesState.postValue(Event(badgeResponse!!))
                // The partner's first name is kept for the screens that name the partner ("" without one).
                PreferenceStore.putPref((results[2] as GameResponse).data?.partner?.firstname ?: "", "user_namesfinder_partner")
                // Set only on success. A failed load leaves hasLoaded unchanged and reports
                // through loadState instead.
                hasLoaded = true

                loading = false
                loadingState.updateValue(Event(false))
                collectNameIds.postValue(OneShot(false))
                names.postValue(OneShot(results[0]))
                gameState.postValue(Event(results[2] as GameResponse))
            },
            {
                loading = false
                loadingState.updateValue(Event(false))
                collectNameIds.postValue(OneShot(false))
                loadState.postValue(Event(false))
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

    fun reactToName(reaction: Int, nameId: String) {
        // The reaction is sent as its decimal text, e.g. 1 becomes "1".
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("name_id", nameId)
            .addFormDataPart("reaction", reaction.toString())
            .build()

        val single = contentRepository.api
            .react(requestBody)
            .subscribeOn(Schedulers.io())
        val scheduler = AndroidSchedulers.mainThread()
        // Failures are dropped: reactState only ever receives successful responses.
        val observer = ConsumerSingleObserver<ReactionResponse>(
            { response ->
                reactState.postValue(Event(response))
            },
            {}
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

    fun loadBadges() {
        val single = contentRepository.api
            .getBadges()
            .subscribeOn(Schedulers.io())
        val scheduler = AndroidSchedulers.mainThread()
        val observer = ConsumerSingleObserver<BadgeResponse>(
            { response ->
                badgeResponse = response as BadgeResponse
                badgesState.postValue(Event(response))
            },
            {}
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

    companion object {
        // Replaces the stored name ids with the non-null ids of the given names
        @JvmStatic
        fun updateNameIds(model: GameViewModel, list: ArrayList<GameNameResponse>) {
            val nameIds = model.nameIds
            // Clearing first keeps ids from an earlier load from piling up. Names without an id
            // are skipped, e.g. ids 1, null, 3 give ["1", "3"] (kept as text, as reactToName sends them).
            nameIds.clear()
            for (name in list) {
                val id = name.id
                if (id != null) {
                    nameIds.add(id.toString())
                }
            }
        }
    }
}
