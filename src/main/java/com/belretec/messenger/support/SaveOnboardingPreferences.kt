package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.onboarding.CwOnboardingViewModel
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loading is raised before the request and cleared after it finishes or a caught error is
 * reported.
 */
suspend fun saveOnboardingPreferences(viewModel: CwOnboardingViewModel) {
    viewModel.loading.accept(Event(true))
    try {
        val repository = viewModel.contentRepository
        val formBody = CwOnboardingViewModel.buildFormBody(viewModel)
        val res = repository.contentService.setContentPreferences(formBody)
        // A null response leaves the step unchanged and sends no error event.
        if (res != null) {
            viewModel.stepState.update(OnboardingStep.COMPLETED)
        }
    } catch (th: Throwable) {
        // Cancellation is passed on; any other failure of the request or of the step update is
        // reported as an error event.
        if (th is CancellationException) throw th
        viewModel.errors.accept(Event(ErrorMapper.fromThrowable(th)))
    } finally {
        viewModel.loading.accept(Event(false))
    }
}
