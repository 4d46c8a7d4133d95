package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.SessionCleaner
import com.belretec.messenger.support.UserRepository
import com.belretec.messenger.support.ErrorMapper
import com.belretec.messenger.support.saveUserProfile
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import androidx.lifecycle.viewModelScope
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class MainSettingsViewModel(
  val contentRepository: NotificationRepository,
  private val userRepository: UserRepository,
  private val logoutUserUseCase: SessionCleaner
) : BaseViewModel() {

  private val _toastMessage = MutableLoadingState<String>()

  private val _navigationEvent = MutableLoadingState<Any>()

  private val _loadingState = MutableLoadingState<Boolean>()

  private val _errorEvent = MutableLoadingState<String>()

  /**
   * With no replay or buffer, values emitted while nothing collects are dropped.
   */
  private val _refreshTrigger = MutableSharedFlow<Any>()

  // The names the settings screen and its listeners read: the error message, the
  // finished sign-out, the loading flag (also set when a sign-out starts) and the refresh trigger.
  val errorLiveData: MutableLoadingState<String> get() = _errorEvent
  val navigationLiveData: MutableLoadingState<Any> get() = _navigationEvent
  val loginStatusLiveData: MutableLoadingState<Boolean> get() = _loadingState
  val logoutStarted: MutableLoadingState<Boolean> get() = _loadingState
  val refreshTrigger: MutableSharedFlow<Any> get() = _refreshTrigger

  /** The user as the server holds it after a refresh (kept as the signed-in profile first). */
  val headerLd = MutableLoadingState<CurrentUserData>()

  /** Set when the store (and with it what the lists offer) changed. */
  val filteredListLiveData = MutableLoadingState<Any>()

  /** Reloads the signed-in user (user/current) and keeps it as the stored profile. */
  fun refresh() {
    _loadingState.value = true
    disposables.add(
      contentRepository.api.getCurrentUser()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ user ->
          _loadingState.value = false
          user.data?.let {
            saveUserProfile(it)
            headerLd.value = it
          }
        }, { error ->
          _loadingState.value = false
          _errorEvent.value = ErrorMapper.fromThrowable(error).message
        })
    )
  }

  /** Switches the user's store (user/switch-store, form `store`), keeps the answered user and refreshes the lists. */
  fun switchStore(store: String) {
    _loadingState.value = true
    viewModelScope.launch {
      try {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("store", store).build()
        val response = contentRepository.api.switchStore(body)
        val data = response.body()?.data
        if (response.isSuccessful && data != null) {
          saveUserProfile(data)
          filteredListLiveData.value = store
          _refreshTrigger.emit(Unit)
        } else {
          _errorEvent.value = ErrorMapper.getErrorMessage(response).message
        }
      } catch (e: Exception) {
        _errorEvent.value = ErrorMapper.fromThrowable(e).message
      } finally {
        _loadingState.value = false
      }
    }
  }

  /** The sign-out answered: clears the session (cookies, preferences, the user's tables), then says it finished. */
  fun onLoggedOut() {
    viewModelScope.launch {
      logoutUserUseCase.clearAllData()
      _loadingState.value = false
      _navigationEvent.value = Unit
    }
  }

}
