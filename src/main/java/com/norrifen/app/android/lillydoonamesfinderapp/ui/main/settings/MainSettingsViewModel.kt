package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.SessionCleaner
import com.belretec.messenger.support.UserRepository
import kotlinx.coroutines.flow.MutableSharedFlow

class MainSettingsViewModel(
  private val contentRepository: NotificationRepository,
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

}
