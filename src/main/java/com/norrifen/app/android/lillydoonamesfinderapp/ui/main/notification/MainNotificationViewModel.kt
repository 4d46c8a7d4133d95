package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.notification

import com.belretec.messenger.support.Event
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.NotificationRepository
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NotificationContentResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ViewModel for fetching and managing notifications in the main interface.
 * Responsible for loading user notifications from the repository and handling loading states.
 * @param contentRepository Repository for accessing notification content
 */
@HiltViewModel
class MainNotificationViewModel @Inject constructor(
  val contentRepository: NotificationRepository
) : BaseViewModel() {
  val isLoading = MutableLiveData<Event<Boolean>>()
  val notification = MutableLiveData<ArrayList<NotificationContentResponse>>()
  val error = MutableLiveData<Throwable>()
  var initialLoad: Boolean = true
  /**
   * Fetches notifications from the repository and updates the UI state accordingly.
   * Handles both initial load and refresh scenarios with different loading indicators.
   */
  fun loadNotifications() {
    // The first load uses isLoading as its loading signal and later refreshes use loadingState; the success callback
    // clears the same one.
    if (initialLoad)
      isLoading.setValue(Event(true))
    else
      loadingState.setValue(Event(true))
    val request = contentRepository.api.getAllNotifications().subscribeOn(Schedulers.io())
    val scheduler = AndroidSchedulers.mainThread()
    val observer = ConsumerSingleObserver<ArrayList<NotificationContentResponse>>({ res ->
        if (initialLoad)
          isLoading.setValue(Event(false))
        else
          loadingState.setValue(Event(false))
        // This flag is flipped only after the indicator is cleared, so the clear matches the
        // signal that was set.
        initialLoad = false; notification.setValue(res)
      }, { error ->
        if (initialLoad)
          isLoading.setValue(Event(false))
        else
          loadingState.setValue(Event(false))
        this.error.setValue(error)
      })
    try {
      request.observeOn(scheduler).subscribe(observer)
    } catch (npe: NullPointerException) {
      // NullPointerException is rethrown unchanged; any other failure is wrapped with a message.
      throw npe
    } catch (throwable: Throwable) {
      throw NullPointerException("subscribeActual failed").apply { initCause(throwable) }
    }
    disposables.add(observer)
  }
}
