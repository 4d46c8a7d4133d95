/*
 * Collects viewModel.stepState, passing each emitted value to saveOnboardingState as it arrives.
 */
package com.belretec.messenger.support

internal suspend fun OnboardingHolderFragment.collectOnboardingSteps() {
    viewModel.stepState.collect({ saveOnboardingState(it) })
}
