package com.belretec.messenger.support

import android.app.DatePickerDialog
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputEditText
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.Child
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.onboarding.CwOnboardingViewModel
import java.text.DateFormat
import java.util.Calendar
import java.util.Locale

// Written: what the content wall's onboarding and its steps lack (nothing opens
// the onboarding): their bindings, the kids step's options, the child step's and the holder's
// listeners, the holder's step screens and the view model's members the screens call.

/** The kids step's four buttons: one, two, three children, or none. */
enum class CwKidsOption { BTN_1, BTN_2, BTN_3, BTN_NO }

/** The selection the kids step shows: the view model's child count. */
val CwOnboardingViewModel.selectedOption: CwKidsOption
    get() = when (childCountOption) {
        OnboardingOption.ONE -> CwKidsOption.BTN_1
        OnboardingOption.TWO -> CwKidsOption.BTN_2
        OnboardingOption.THREE -> CwKidsOption.BTN_3
        else -> CwKidsOption.BTN_NO
    }

/** Keeps the gender whose code is given ("x": diverse). */
fun CwOnboardingViewModel.setSelectedGender(code: String) {
    gender = Gender.entries.firstOrNull { it.code == code } ?: Gender.DIVERSE
}

fun CwOnboardingViewModel.onNameChanged(name: String) {
    firstName = name
}

fun CwOnboardingViewModel.onNameSubmitted() = nextStep()

/**
 * The four-button steps' binding: layoutType 0 is the kids step (btn1, btn2, btn3, btnNo), 1 the
 * pregnancy step (btnNo, btnPartner, btnPlanning, btnYes).
 */
class ContentWallOnboardingBinding(
    val root: ScrollView,
    private val first: Button,
    private val second: Button,
    private val third: Button,
    private val fourth: Button,
    val layoutType: Int,
) {
    val btn1 get() = first
    val btn2 get() = second
    val btn3 get() = third
    val btnNo get() = if (layoutType == 0) fourth else first
    val btnPartner get() = second
    val btnPlanning get() = third
    val btnYes get() = fourth
}

/** The gender step's binding: footerView, contentView and containerView are its three buttons. */
class CwGenderOnboardingBinding(val root: View, val footerView: Button, val contentView: Button, val containerView: Button) {
    companion object {
        fun bind(view: View) = CwGenderOnboardingBinding(
            view, view.findViewById(R.id.btn_male), view.findViewById(R.id.btn_female), view.findViewById(R.id.btn_diverse)
        )
    }
}

/** The child step's binding of fragment_cw_dob_kid_onboarding. */
class KidDobOnboardingBinding(
    val root: ScrollView,
    val btnContinue: Button,
    val dobInput: LilEditText,
    val nameInput: TextInputEditText,
    val showTimePicker: View,
    val tvAddDobLater: TextView,
    val tvHeader: TextView,
    val kind: Int,
)

/** A typed change of the child's date hides its error (LambdaDispatch's case of another version). */
class TextChangeHandler(val kind: Int, val fragment: KidDobOnboardingFragment) : (String) -> Unit {
    override fun invoke(text: String) = fragment.binding.dobInput.hideError()
}

/**
 * The child step's continue (ClickDispatcher3's case 1 of another version): an empty date shows an
 * error; else the child at [index] is replaced by the name and birth date (seconds) given, and the
 * onboarding goes on a step.
 */
class ContinueClickListener(val index: Int, val kind: Int, val fragment: KidDobOnboardingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = fragment.binding
        if (binding.dobInput.text.isEmpty()) {
            binding.dobInput.showError(fragment.getString(R.string.no_date_available))
            return
        }
        val children = fragment.viewModel.children
        children.removeAt(index)
        children.add(index, Child(binding.nameInput.text.toString(), fragment.dobTimestamp))
        fragment.viewModel.nextStep()
    }
}

/** Opens a date picker up to today; the picked day becomes the child's birth date (ClickDispatcher6's case 9, DateSetListener's 1). */
class DatePickerClickListener(val kind: Int, val fragment: KidDobOnboardingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val calendar = Calendar.getInstance()
        val dialog = DatePickerDialog(fragment.requireContext(), R.style.TimePickerTheme, { _, year, month, day ->
            calendar.set(year, month, day)
            fragment.dobTimestamp = calendar.timeInMillis / 1000
            fragment.binding.dobInput.setText(
                DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(calendar.time)
            )
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        dialog.datePicker.maxDate = System.currentTimeMillis()
        dialog.show()
    }
}

/**
 * The holder's binding of fragment_cw_onboarding_holder: the steps' container, the close icon
 * (card), the loading progress (progressView, as ObserverDispatcher3 names it) and the skip text
 * (expandButton).
 */
class MultiLayoutBinding2(
    val root: View,
    val container: FrameLayout,
    val card: View,
    val progressView: NorrifenProgress,
    val expandButton: View,
)

/** What the holder observes: the view model's loading flag. */
val CwOnboardingViewModel.events get() = loadingState

/** ObserverDispatcher3's case 9: the holder's progress spins while the view model loads. */
class OnboardingProgressObserver(val kind: Int, val fragment: OnboardingHolderFragment) : Observer<Event<Boolean>> {
    override fun onChanged(value: Event<Boolean>) {
        value.take()?.let { fragment.binding.progressView.setSpinning(it) }
    }
}

/** The holder's close icon (0: closes the screen) and skip text (1: on to the next step). */
class OnboardingHolderClickListener(val fragment: OnboardingHolderFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) fragment.requireActivity().finish() else fragment.viewModel.nextStep()
    }
}

/**
 * Shows the step's screen in the holder: START the name, B the gender, C the pregnancy, E the
 * number of children, a ChildStep that child's birth date. The due-date step (D, F; the tree has
 * no screen for it) goes on at once, SUBMIT sends the answers, and the end (null) closes the screen.
 */
internal fun OnboardingHolderFragment.saveOnboardingState(step: BaseState?) {
    val screen = when (step) {
        OnboardingSteps.START -> NameOnboardingFragment()
        OnboardingSteps.STEP_B -> CwGenderOnboardingFragment()
        OnboardingSteps.STEP_C -> CwPregnancyOnboardingFragment()
        OnboardingSteps.STEP_E -> ContentWallOnboardingFragment()
        is ChildStep -> KidDobOnboardingFragment().apply { arguments = bundleOf("CURRENT_KID_NUMBER" to step.index) }
        null -> return requireActivity().finish()
        else -> {
            // The collector can run inside nextStep, before the view model stores the step.
            viewModel.onboardingStep = step
            return viewModel.nextStep()
        }
    }
    childFragmentManager.beginTransaction().replace(R.id.container_cw_onboarding, screen).commit()
}
