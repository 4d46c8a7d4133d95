package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.notification

import com.belretec.messenger.support.B41
import com.belretec.messenger.support.Fw
import com.belretec.messenger.support.HW0
import com.belretec.messenger.support.IM
import com.belretec.messenger.support.R5
import com.belretec.messenger.support.Xe
import com.belretec.messenger.support.Xw
import com.belretec.messenger.support.tu0
import com.belretec.messenger.support.x1
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ViewModel for fetching and managing notifications in the main interface.
 * Responsible for loading user notifications from the repository and handling loading states.
 * @param contentRepository Repository for accessing notification content
 */
@HiltViewModel
class MainNotificationViewModel @Inject constructor(
  private val contentRepository: Xw
) : Xe() {
  val disposables = tu0()
  var initialLoad: Boolean = true
  /**
   * Fetches notifications from the repository and updates the UI state accordingly.
   * Handles both initial load and refresh scenarios with different loading indicators.
   */
  fun loadNotifications() {
    // The first load uses d as its loading signal and later refreshes use b; the success callback
    // clears the same one.
    if (initialLoad)
      d.c(IM(true))
    else
      b.c(IM(true))
    val request = contentRepository.a.getAllNotifications().c(HW0.a)
    val scheduler = R5.a()
    val observer = Fw({ res ->
        if (initialLoad)
          d.c(IM(false))
        else
          b.c(IM(false))
        // This flag is flipped only after the indicator is cleared, so the clear matches the
        // signal that was set.
        initialLoad = false; c.c(res)
      }, { error ->
        b.c(IM(false))
        e.c(error)
      })
    try {
      request.a(B41(observer, scheduler))
    } catch (npe: NullPointerException) {
      // NullPointerException is rethrown unchanged; any other failure is wrapped with a message.
      throw npe
    } catch (throwable: Throwable) {
      throw x1.l(throwable, "subscribeActual failed", throwable)
    }
    a.a(observer)
  }
}
