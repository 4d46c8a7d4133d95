package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallPreference
import okhttp3.RequestBody
import retrofit2.Response

// Written for the build: the answers and steps of the content-wall onboarding (CwOnboardingViewModel),
// with the values its view model and screens name.

/** The gender answer; [code] is what the preferences form sends (as ContentSettingsViewModel). */
enum class Gender(val code: String) {
    FEMALE("f"),
    MALE("m"),
    DIVERSE("d"),
}

enum class PregnancyStatus {
    YES,
    NO,
    PLANNING,
    PARTNER,
}

/** The number-of-children answer. */
enum class OnboardingOption(val count: Int) {
    NO(0),
    ONE(1),
    TWO(2),
    THREE(3),
}

/** The fixed steps of the onboarding; the per-child steps are [ChildStep]. */
sealed class OnboardingSteps : BaseState() {
    object START : OnboardingSteps()
    object STEP_B : OnboardingSteps()
    object STEP_C : OnboardingSteps()
    object STEP_D : OnboardingSteps()
    object STEP_E : OnboardingSteps()
    object STEP_F : OnboardingSteps()
    object SUBMIT : OnboardingSteps()
}

/** The step asking for the child at [index]. */
data class ChildStep(val index: Int) : BaseState()

/** Sends the onboarding answers as the user's content-wall preferences. */
suspend fun NotificationRepository.saveOnboardingPreferences(body: RequestBody): Response<ContentWallPreference> =
    api.setContentPreferences(body)
