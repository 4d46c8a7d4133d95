package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.onboarding.CwOnboardingViewModel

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
        // Any failure of the request or of the step update is reported as an error event.
        viewModel.errors.accept(Event(th as AppError))
    }
    viewModel.loading.accept(Event(false))
}
