/*
 * Drives a multi-step onboarding form. The screen stores the user's answers in the mutable fields,
 * and nextStep picks the following step from the current one and those answers. Each new step is
 * published through stepState. Answers must be set before nextStep is called, because each
 * transition reads them at that moment. Reaching SUBMIT sends all answers as one multipart form
 * through the repository.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.onboarding

import androidx.lifecycle.viewModelScope
import com.belretec.messenger.support.BaseState
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.ChildStep
import com.belretec.messenger.support.Gender
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.OnboardingOption
import com.belretec.messenger.support.OnboardingSteps
import com.belretec.messenger.support.PregnancyStatus
import com.belretec.messenger.support.saveOnboardingPreferences
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.Child
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import java.util.Date

@HiltViewModel
class CwOnboardingViewModel @Inject constructor(
    private val contentRepository: NotificationRepository
) : BaseViewModel() {

    var gender: Gender? = null
    var pregnancyStatus: PregnancyStatus? = null
    var partnerPregnancyStatus: PregnancyStatus? = null
    var childCountOption: OnboardingOption? = null
    var selectedChildCount: OnboardingOption? = null
    var firstName: String? = null
    var dueDate: Long? = null
    var cycleLength: Int = 28
    var selectedDate: Date? = null

    /**
     * Rebuilt by setChildCount; buildFormBody sends one entry per element.
     */
    val children = ArrayList<Child>()

    var onboardingStep: BaseState = OnboardingSteps.START
    val stepState = MutableStateFlow<BaseState?>(onboardingStep)

    /**
     * Replaces the child list with blank entries. For example, TWO gives two Child(null, null) and
     * null gives an empty list.
     */
    internal fun setChildCount(choice: OnboardingOption?) {
        this.selectedChildCount = choice
        val childCount = when (choice) {
            OnboardingOption.NO -> 0
            OnboardingOption.ONE -> 1
            OnboardingOption.TWO -> 2
            OnboardingOption.THREE -> 3
            null -> 0
        }
        children.clear()
        repeat(childCount) { children.add(Child(null, null)) }
    }

    internal fun nextStep() {
        val answer = when (val step = onboardingStep) {
            OnboardingSteps.START -> {
                OnboardingSteps.STEP_B
            }
            OnboardingSteps.STEP_B -> {
                // A pregnant partner skips STEP_C and goes straight to STEP_D.
                if (partnerPregnancyStatus == PregnancyStatus.YES) OnboardingSteps.STEP_D
                else OnboardingSteps.STEP_C
            }
            OnboardingSteps.STEP_C -> {
                // NO and PLANNING follow the child-count answer; any other status, null included,
                // goes to STEP_D.
                when (pregnancyStatus) {
                    PregnancyStatus.NO, PregnancyStatus.PLANNING -> {
                        if (childCountOption == OnboardingOption.NO) {
                            OnboardingSteps.SUBMIT
                        } else {
                            OnboardingSteps.STEP_E
                        }
                    }
                    else -> OnboardingSteps.STEP_D
                }
            }
            OnboardingSteps.STEP_D, OnboardingSteps.STEP_F -> {
                if (childCountOption == OnboardingOption.NO) {
                    OnboardingSteps.SUBMIT
                } else {
                    OnboardingSteps.STEP_E
                }
            }
            // A non-null count starts the per-child steps at index 0; otherwise the form is
            // submitted.
            OnboardingSteps.STEP_E -> {
                val count = selectedChildCount?.count
                if (count != null) ChildStep(0) else OnboardingSteps.SUBMIT
            }
            is ChildStep -> {
                // With a count of 2 the path is ChildStep(0), then ChildStep(1), then SUBMIT.
                val nextindex = step.index + 1
                val count = selectedChildCount?.count ?: 0
                if (nextindex < count) ChildStep(step.index + 1) else OnboardingSteps.SUBMIT
            }
            // Starts the upload and returns null, so stepState becomes null after submission.
            OnboardingSteps.SUBMIT -> {
                null.also {
                    viewModelScope.launch {
                        contentRepository.saveOnboardingPreferences(buildFormBody())
                    }
                }
            }
            else -> null
        }
        stepState.value = answer
        // onboardingStep keeps the last non-null step, so after SUBMIT it stays SUBMIT while
        // stepState holds null.
        stepState.value?.let {  onboardingStep = it }
    }

    private fun buildFormBody(): MultipartBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)

        builder.addFormDataPart("gender", gender?.code ?: "")
        // A male user who answered YES is stored as PARTNER, and the pregnancyStatus field is
        // changed in place.
        if (gender == Gender.MALE && pregnancyStatus == PregnancyStatus.YES) {
            pregnancyStatus = PregnancyStatus.PARTNER
        }

        // The three flags come from one status. For example, PARTNER sends false, true, false.
        builder.addFormDataPart("is_pregnant", (pregnancyStatus == PregnancyStatus.YES).toString())
        builder.addFormDataPart("is_partner_pregnant", (pregnancyStatus == PregnancyStatus.PARTNER).toString())
        builder.addFormDataPart("is_pregnancy_planned", (pregnancyStatus == PregnancyStatus.PLANNING).toString())

        if (dueDate != null) {
            // Sent as the raw Long value in text form.
            builder.addFormDataPart("due_date", dueDate.toString())
        }
        if (firstName != null) {
            builder.addFormDataPart("firstname", firstName!!)
        }

        // Keys are indexed as children[0][name] and so on. A null name is sent empty, while a null
        // birthdate is sent as the text "null".
        children.forEachIndexed { index, child ->
            builder.addFormDataPart("children[$index][name]", child.name ?: "")
            builder.addFormDataPart("children[$index][birthdate]", child.birthdate.toString())
        }

        return builder.build()
    }
}
