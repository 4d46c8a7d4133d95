package com.norrifen.app.android.lillydoonamesfinderapp.activities.gamebase.vm

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.MatchesDataResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameSectionResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

// Written for the names game's host screen (not in the first commit; ServiceFactory creates it
// with the content repository). Its callers read loading and matchesData: a game's matches are
// handed on together with the game they belong to (EventConsumer's case 15 does the same).
class GameBaseViewModel(
    val contentRepository: NotificationRepository
) : BaseViewModel() {
    val loading = MutableLoadingState<Event<Boolean>>()
    val matchesData = MutableLoadingState<Event<MatchesDataResponse>>()

    /** Loads the matches of the given game; a failure only clears the loading flag. */
    fun loadMatches(game: GameResponse) {
        loading.updateValue(Event(true))
        disposables.add(
            contentRepository.api.getGameMatches()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ matches ->
                    loading.updateValue(Event(false))
                    @Suppress("UNCHECKED_CAST")
                    matchesData.updateValue(Event(MatchesDataResponse(game, matches as ArrayList<NameSectionResponse>)))
                }, {
                    loading.updateValue(Event(false))
                })
        )
    }
}
