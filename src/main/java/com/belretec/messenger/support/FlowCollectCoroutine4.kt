/*
 * Collects the delete-account view model's view state and, for each emitted state, updates a
 * DeleteAccountFragment's screen through handleViews and binds fresh listeners. Together these
 * move the user from requesting a one-time code, to entering it, to success, with an error state
 * for a wrong code. The collect call suspends for as long as the flow keeps emitting, so the
 * calling coroutine stays inside this loop. Click listeners are set again on each emission, and
 * each new one replaces the one before it on the same view.
 */
package com.belretec.messenger.support

import android.view.View
import androidx.core.widget.doOnTextChanged
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GeneralResponse

internal suspend fun collectDeleteState(context: DeleteAccountFragment) {
    context.viewModel.viewState.collect {
        when (it) {
            DeleteScreenViewState.GetOTPViewState -> {
                // Tapping sets the stage to OTP_AGREED. When app mode is not active, a code is
                // requested only if the activity reports being online; if it is offline, the
                // listener returns before handleViews runs. When app mode is active, no request is
                // made and the view is updated directly.
                context.binding.btnGetOtp.setOnClickListener {
                    // Get otp and show otp view
                    context.deleteAccountStage = DeleteAccountStage.OTP_AGREED
                    if (!SessionManager.isAppModeActive) {
                        // The cast throws if the hosting activity is not a BaseNavigationActivity.
                        if (!(context.activity as BaseNavigationActivity).checkIfOnline()) return@setOnClickListener
                        context.viewModel.requestOtp()
                    }
                    handleViews(context, DeleteScreenViewState.GetOTPViewState)
                }
                // The view is also updated as soon as the state arrives, so the screen shows this
                // step before any tap.
                handleViews(context, DeleteScreenViewState.GetOTPViewState)
            }
            DeleteScreenViewState.OTPInputViewState -> {
                handleViews(context, DeleteScreenViewState.OTPInputViewState)
                // The typed code is trimmed before it is sent with the view model's map.
                context.binding.btnDeleteAccount.setOnClickListener { _ ->
                    context.viewModel.deleteAccount(context.binding.inputOtp.text?.trim().toString(), context.viewModel.getHashMap())
                }
                context.binding.inputOtp.setDebounceOnTextChangeListener {
                    handleOTPNumberInput(context)
                }
                // Each change to the code field restarts the fragment's countdown through
                // initOTPCountDown.
                context.binding.inputOtp.doOnTextChanged { _, _, _, _ ->
                    context.initOTPCountDown()
                }
            }
            DeleteScreenViewState.SuccessViewState -> {
                handleViews(context, DeleteScreenViewState.SuccessViewState)
                context.binding.btnDone.setOnClickListener {
                    // Before the dialog closes, an Event holding an empty GeneralResponse is
                    // posted, so observers of deleteAccountCall are told the flow has finished.
                    context.viewModel.deleteAccountCall.postValue(
                        Event(
                            GeneralResponse(
                                it = ""
                            )
                        )
                    )
                    context.dismiss()
                }
                // Resending from this state returns the screen to code input and binds the delete
                // button again. The online check works as in the first state.
                context.binding.btnOtpReSend.setOnClickListener { _ ->
                    if (!SessionManager.isAppModeActive) {
                        if (!(context.activity as BaseNavigationActivity).checkIfOnline()) return@setOnClickListener
                        context.viewModel.requestOtp()
                    }
                    handleViews(context, DeleteScreenViewState.OTPInputViewState)
                    context.binding.btnDeleteAccount.setOnClickListener { _ ->
                        context.viewModel.deleteAccount(
                            context.binding.inputOtp.text?.trim().toString(),
                            context.viewModel.getHashMap()
                        )
                    }
                }
                // Once success is reached, the expiry timer is cancelled.
                context.viewModel.deleteExpiryTimer.cancel()
            }
            is DeleteScreenViewState.TimerUpdateViewState -> {
                // The view model formats the minutes and seconds carried by the state.
                context.binding.tvOtpTimer.text = context.viewModel.formattedOTPTime(Pair(it.minutes, it.seconds))
                // While the resend timer is not cancelled, the countdown shows and the resend
                // button and its label hide. After cancel, it is the reverse.
                if (context.viewModel.deleteResendTimer.isCancelled) {
                    context.binding.btnReSendtp.visibility = View.VISIBLE
                    context.binding.labelOtpNotReceived.visibility = View.VISIBLE
                    context.binding.tvOtpTimer.visibility = View.GONE
                } else {
                    context.binding.tvOtpTimer.visibility = View.VISIBLE
                    context.binding.btnReSendtp.visibility = View.INVISIBLE
                    context.binding.labelOtpNotReceived.visibility = View.INVISIBLE
                }
            }
            //this stage when user tries to delete account with wrong otp
            DeleteScreenViewState.DeleteAccountError -> {
                handleViews(context, DeleteScreenViewState.DeleteAccountError)
                // After a wrong code, resend asks for a fresh code and returns to the input view.
                // No new delete listener is set here.
                context.binding.btnOtpReSend.setOnClickListener { _ ->
                    if (!SessionManager.isAppModeActive) {
                        if (!(context.activity as BaseNavigationActivity).checkIfOnline()) return@setOnClickListener
                        context.viewModel.requestOtp()
                    }
                    handleViews(context, DeleteScreenViewState.OTPInputViewState)
                }
            }
        }
    }
}
