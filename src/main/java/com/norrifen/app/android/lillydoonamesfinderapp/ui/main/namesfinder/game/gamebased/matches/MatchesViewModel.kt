package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.matches

import android.content.Context
import okhttp3.MultipartBody
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.Event
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.ObservableState
import io.reactivex.rxjava3.schedulers.Schedulers
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameSectionResponse

class MatchesViewModel(
    private val contentRepository: NotificationRepository
) : BaseViewModel() {

    val isLoading = ObservableState(true)
    val isRefreshing = ObservableState(false)
    val boysVisible = ObservableState(false)
    val girlsVisible = ObservableState(false)
    val mixedVisible = ObservableState(false)
    val favoritesVisible = ObservableState(false)

    val emptyAnimation = MutableLoadingState<String>()
    val noMatchesText = MutableLoadingState<String>()
    val changeFilterText = MutableLoadingState<String>()
    val errorMessage = MutableLoadingState<String>()
    val showError = MutableLoadingState<String>()
    val contentVisible = MutableLoadingState<Boolean>()
    val boysMatches = MutableLoadingState<ArrayList<NameResponse>>()
    val girlsMatches = MutableLoadingState<ArrayList<NameResponse>>()
    val mixedMatches = MutableLoadingState<ArrayList<NameResponse>>()

    val navigateToProfile = MutableLoadingState<Unit>()
    val showSnackbar = MutableLoadingState<String>()
    val openFilter = MutableLoadingState<Event<Unit>>()
    val openDetails = MutableLoadingState<Event<Int>>()
    val matchSelected = MutableLoadingState<Boolean>()
    val shareEvent = MutableLoadingState<Int>()
    val retryEvent = MutableLoadingState<Unit>()
    val errorEvent = MutableLoadingState<String>()
    val reloadEvent = MutableLoadingState<Unit>()

    private var isFirstLoad = true

    // The members the matches screen (ofs/MatchesFragment) reads besides the states above.
    /** Raised when the game loads for the partner's name (the screen's spinner; nothing ends it but a snackbar). */
    val loadingEvent = MutableLoadingState<Event<Boolean>>()
    val compositeDisposable get() = disposables
    val repository get() = contentRepository
    /** While the game's swipe animation shows, rows and the filter don't open. */
    var isSwipeAnimationShown = false
    /** A filter of the matches is set (the filter then opens as a change, not a first time). */
    var isFilterActive = false

    /** The game (loaded when no partner is stored): its partner's first name, then the matches with that partner. */
    fun onGameLoaded(game: GameResponse) {
        loadingState.updateValue(Event(false))
        errorMessage.updateValue(game.data?.partner?.firstname ?: "")
        retryEvent.updateValue(Unit)
    }

    fun onGameLoadFailed(error: Throwable) {
        loadingState.updateValue(Event(false))
        errorEvent.updateValue(error.message ?: "")
    }

    /** Clears the long-press selection (the share and unselect controls go). */
    fun resetSelections() {
        matchSelected.updateValue(false)
    }

    fun navigateToFilters() {
        openFilter.updateValue(Event(Unit))
    }

    fun showFavorites() {
        favoritesVisible.set(true)
    }

    /** Loads the matches again (the screen reloads them on retryEvent, with its context). */
    fun refreshMatches() {
        retryEvent.updateValue(Unit)
    }

    /**
     * The remove button's yes (the first commit's ClickListenerLambda case 6 with its StateConsumer, out):
     * the user's matches of [gender] go (user/remove-matches); that gender's list empties and the selection
     * ends, or the failure ends the spinners (showSnackbar).
     */
    fun removeMatches(context: Context, gender: String) {
        loadingState.updateValue(Event(true))
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("gender", gender).build()
        disposables.add(
            contentRepository.api.removeSection(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loadingState.updateValue(Event(false))
                    when (gender) {
                        "m" -> { boysVisible.set(false); boysMatches.updateValue(arrayListOf()) }
                        "f" -> { girlsVisible.set(false); girlsMatches.updateValue(arrayListOf()) }
                        else -> { mixedVisible.set(false); mixedMatches.updateValue(arrayListOf()) }
                    }
                    resetSelections()
                    checkEmptyState(context)
                }, {
                    loadingState.updateValue(Event(false))
                    showSnackbar.updateValue(it.message ?: "")
                })
        )
    }

    /**
     * Checks if all category sections are hidden and shows the empty state if so.
     */
    fun checkEmptyState(context: Context) {
        // Returns early when any one of the three gender rows is shown, so the empty state appears
        // only when all of them are hidden. favoritesVisible is not part of this check.
        if (boysVisible.value!! || girlsVisible.value!! || mixedVisible.value!! ) return
        showEmptyState(context)
    }

    fun loadMatches(context: Context) {
        loadingState.updateValue(Event(true))

        disposables.add(
            contentRepository.api.getGameMatches()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ responseList ->
                    loadingState.updateValue(Event(false))
                    // onMatchesLoaded must run first. It sets the visibility flags that
                    // checkEmptyState reads, so swapping the two calls would test the previous
                    // response's flags.
                    @Suppress("UNCHECKED_CAST")
                    onMatchesLoaded(responseList as ArrayList<NameSectionResponse>)
                    checkEmptyState(context)
                }, {
                    // On failure the loading flag is cleared and the error is posted. The visibility flags and the
                    // empty state keep whatever the last successful load left.
                    loadingState.updateValue(Event(false))
                    errorEvent.updateValue(it.message ?: "")
                })
        )
    }

    fun showEmptyState(context: Context) {
        isLoading.set(false)
        changeFilterText.updateValue(context.resources.getString(R.string.change_filter))
        noMatchesText.updateValue(context.resources.getString(R.string.no_matches_text))
        // This is an animation asset file name, not user-facing text.
        emptyAnimation.updateValue("name_finder_no_favorites_animation.json")
        isFirstLoad = false
        contentVisible.updateValue(true)
    }

    fun onMatchesLoaded(
        responseList: ArrayList<NameSectionResponse>
    ) {
        contentVisible.updateValue(true)
        // Filter by gender
        val boysSection = responseList.filter { it.gender!! == "m" }

        val girlsSection = responseList.filter { it.gender!! == "f" }

        val mixedSection = responseList.filter { it.gender!! == "mf" }

        // Hide any category row with no data
        // Boys section
        if (boysSection.isNotEmpty()) {
            boysVisible.set(true)
            // Only the first section per gender is used. Null data becomes an empty list, yet the
            // row is still marked visible, which keeps checkEmptyState from showing the empty
            // state.
            boysMatches.postValue(boysSection[0].data ?: arrayListOf())
        } else {
            boysVisible.set(false)
        }

        // Girls section
        if (girlsSection.isNotEmpty()) {
            girlsVisible.set(true)
            girlsMatches.postValue(girlsSection[0].data ?: arrayListOf())
        } else {
            girlsVisible.set(false)
        }

        // Mixed section
        if (mixedSection.isNotEmpty()) {
            mixedVisible.set(true)
            mixedMatches.postValue(mixedSection[0].data ?: arrayListOf())
        } else {
            mixedVisible.set(false)
        }

    }
}
