/*
 * Keeps one album's reminder settings (time, interval, count and an on/off switch) in fields the
 * screen sets, and sends them to the server when scheduleReminder is called. Each call cancels the
 * request still running, so only the newest settings can publish an answer. A successful answer's
 * body goes to uiState, and a refused or thrown one goes to errorState.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.notifications

import androidx.lifecycle.viewModelScope
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.DateFormatter
import com.belretec.messenger.support.ErrorMapper
import com.belretec.messenger.support.PhotoStepsApi
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsReminderInterval
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PhotoStepsReminderNotificationsViewModel(
  private val photoStepsRepository: PhotoStepsApi,
) : BaseViewModel() {

  private val _uiState = MutableStateFlow<Any?>(null)

  private val _errorState = MutableStateFlow<Any?>(null)

  /** The album's reminder as the server holds it after the latest change (a PhotoStepsReminder). */
  val uiState: StateFlow<Any?> get() = _uiState

  /** The latest change's failure (an ErrorMessage). */
  val errorState: StateFlow<Any?> get() = _errorState

  var selectedAlbum: PhotoStepsAlbum? = null

  var reminderSelected = false

  var reminderJob: Job? = null

  /**
   * Starts as noon today in "HH:mm:ss", from defaultReminderTime, until the screen picks another
   * time.
   */
  var reminderTime: String = defaultReminderTime()

  var reminderInterval: PhotoStepsReminderInterval = PhotoStepsReminderInterval.DAY

  var reminderIntervalCount: Int? = REMINDER_INTERVAL_COUNT

  var remindersEnabled = true

  fun scheduleReminder() {
    // Cancelling comes before the enabled check, so turning reminders off still stops a pending
    // update.
    reminderJob?.cancel()
    if (!remindersEnabled) return
    reminderJob = viewModelScope.launch {
      try {
        // A null response returns quietly and leaves both states as they were.
        val response = photoStepsRepository.updateReminder(
          selectedAlbum,
          reminderTime,
          reminderInterval,
          reminderIntervalCount
        ) ?: return@launch
        if (response.isSuccessful) _uiState.value = response.body()
        else _errorState.value = ErrorMapper.getErrorMessage(response)
      } catch (e: CancellationException) {
        // Rethrown so that a job cancelled by a newer call ends without writing an error.
        throw e
      } catch (e: Exception) {
        _errorState.value = ErrorMapper.fromThrowable(e)
      }
    }
  }

  companion object {

    private const val DEFAULT_REMINDER_HOUR = 12

    private const val REMINDER_INTERVAL_COUNT = 4

    // Today at 12:00:00, formatted as "HH:mm:ss".
    @JvmStatic
    fun defaultReminderTime(): String = Calendar.getInstance().apply {
      set(Calendar.HOUR_OF_DAY, DEFAULT_REMINDER_HOUR)
      set(Calendar.MINUTE, 0)
      set(Calendar.SECOND, 0)
    }.timeInMillis.let { timeMillis ->
      SimpleDateFormat(
        "HH:mm:ss",
        Locale.getDefault()
      ).format(DateFormatter.convertDate(Date(timeMillis)))
    }
  }
}
