/*
 * Runs a registration form where the user picks parent or pregnant mode and enters a name, an
 * email, a birth or due date and a country. Each choice is written into the momlife request held
 * by MomlifeRegistrationViewModel. onCreateView builds a NewsletterBinding by hand.
 * onActivityCreated then styles the texts, wires the listeners, prefills name and email from the
 * user profile and starts a coroutine that loads the default country. The mode switch and the
 * country choice share isBirthdateMode and isHolderVisible, so the newsletter checkbox row shows
 * when pregnant mode meets a German country.
 */
package com.belretec.messenger.support

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.momlife.registration.MomlifeRegistrationViewModel
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import androidx.core.content.ContextCompat
import com.belretec.messenger.support.MessageType as SnackbarType
import com.belretec.messenger.support.NewsletterCheckedChangeHandler as CheckedChangeHandler
import com.belretec.messenger.support.NewsletterCountryResult as DispatchListener
import com.belretec.messenger.support.NewsletterDueDates as AppUtils
import com.belretec.messenger.support.NewsletterRegisterClick as ClickListenerLambda
import com.belretec.messenger.support.SnackbarHelper as CollectHelper

/**
 * Every view access goes through binding, so no method here may run before onCreateView has
 * assigned it.
 */
class NewsletterFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: NewsletterBinding
    val bundleHolder = ListenerList(2)
    /**
     * True while the pregnant (expected birthdate) mode is selected; onBirthdateSelected and
     * applyDefaultCountry branch on it.
     */
    var isBirthdateMode = false
    val momlifeViewModel: MomlifeRegistrationViewModel by viewModels()
    /**
     * Alias for momlifeViewModel, so both names reach the same request object.
     */
    val addressViewModel get() = momlifeViewModel
    val allowedCountryCodes = arrayListOf("DE", "AT", "CH", "FR", "ES", "IT")
    /**
     * Set by applyDefaultCountry, true for DE and false otherwise, and read by updateBirthdateMode
     * to decide whether the checkbox row may reappear.
     */
    var isHolderVisible = true
    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    val resultLauncher = registerForActivityResult(
        CountryPickerContract(3),
        DispatchListener(23, this)
    )

    /**
     * Styles the register button as STANDARD when name, email and birthdate text are all
     * non-empty, and as OFF otherwise.
     */
    fun updateRegisterButtonState() {
        val isExternal = addressViewModel.isSubmitting

        val birthdate = binding.birthDateText
        val email = binding.emailInput
        val name = binding.nameInput
        val button = binding.registerButton

        // The styling rule is the same whichever value isSubmitting holds.
        if (isExternal) {
            if (!TextUtils.isEmpty(name.text) && !TextUtils.isEmpty(email.text) && !TextUtils.isEmpty(birthdate.text)) {
                ViewStyles.applyButtonStyle(ButtonStyle.STANDARD, button)
            } else {
                ViewStyles.applyButtonStyle(ButtonStyle.OFF, button)
            }
        } else {
            if (!TextUtils.isEmpty(name.text) && !TextUtils.isEmpty(email.text) && !TextUtils.isEmpty(birthdate.text)) {
                ViewStyles.applyButtonStyle(ButtonStyle.STANDARD, button)
            } else {
                ViewStyles.applyButtonStyle(ButtonStyle.OFF, button)
            }
        }
    }

    /**
     * Mode 0 selects pregnant mode and any other value selects parent mode; it also makes the
     * content holder visible on the first choice.
     */
    fun updateBirthdateMode(mode: Int) {
        binding.contentHolder.visibility = View.VISIBLE
        val showTimePicker = binding.showTimePicker
        val newsletterCheckboxHolder = binding.newsletterCheckboxHolder
        val dateInputLayout = binding.dateInputLayout
        val holderParent = binding.holderParent
        val holderPregnant = binding.holderPregnant
        // Each branch frames the selected card with a 2-pixel stroke in norrifenColor and clears
        // the other card's background.
        if (mode == 0) {
            isBirthdateMode = true
            dateInputLayout.hint = getString(R.string.expected_birthdate)
            // The cast that follows needs size_four_frame to inflate to a GradientDrawable, or it
            // throws ClassCastException.
            holderPregnant.background = ContextCompat.getDrawable(requireContext(), R.drawable.size_four_frame)
            (holderPregnant.background as GradientDrawable)
                .setStroke(2, ContextCompat.getColor(requireContext(), R.color.norrifenColor))
            holderParent.background = null
            // Replaces the picker listener set in onActivityCreated, so later date picks are
            // handled for the chosen mode.
            showTimePicker.setOnClickListener(RegistrationClickListener(7, this))
            // The checkbox row returns only when the last applied country was DE.
            if (isHolderVisible) newsletterCheckboxHolder.visibility = View.VISIBLE
        } else {
            isBirthdateMode = false
            dateInputLayout.hint = getString(R.string.norrifen_app_namefinder_namesign_step2_text_birthdate)
            holderParent.background = ContextCompat.getDrawable(requireContext(), R.drawable.size_four_frame)
            (holderParent.background as GradientDrawable)
                .setStroke(2, ContextCompat.getColor(requireContext(), R.color.norrifenColor))
            holderPregnant.background = null
            // Parent mode never offers the newsletter checkbox, whatever the country.
            newsletterCheckboxHolder.visibility = View.GONE
            showTimePicker.setOnClickListener(RegistrationClickListener(1, this))
        }
    }

    /**
     * Shows iso2 in the country field but stores countryCode in the request; both branches reset
     * isSubmitting to false.
     */
    fun applyDefaultCountry(iso2: String, countryCode: String) {
        binding.customerCountry.setText(iso2)
        // In the DE branch the row is shown only if pregnant mode is already active; otherwise
        // updateBirthdateMode shows it later through isHolderVisible.
        if (StringUtils3.isEqual(countryCode, CountryCode.DE.code, false)) {
            if (isBirthdateMode) {
                binding.newsletterCheckboxHolder.visibility = View.VISIBLE
            }
            addressViewModel.momlifeRequest.countryIso = CountryCode.DE.code
            addressViewModel.isSubmitting = false
            // Unchecks the newsletter box so a new country choice starts with no newsletter
            // opt-in.
            binding.newsCheckbox.isChecked = false
            isHolderVisible = true
        } else {
            // Any non-DE code is stored as given and the checkbox row is hidden.
            addressViewModel.momlifeRequest.countryIso = countryCode
            isHolderVisible = false
            addressViewModel.isSubmitting = false
            binding.newsletterCheckboxHolder.visibility = View.GONE
        }
    }

    /**
     * Stores the picked date in momlifeRequest.dueDate as whole seconds since the epoch. In
     * pregnant mode it also stores the pregnancy week.
     */
    fun onBirthdateSelected(calendar: Calendar) {
        // Captured before calendar is mutated below, so the displayed and stored date stay the
        // picked one.
        val selectedDate = Date(calendar.timeInMillis)
        if (isBirthdateMode) {
            // An invalid due date leaves the request and fields unchanged and only shows an error
            // snackbar.
            if (AppUtils.isValidDueDate(calendar.timeInMillis)) {
                val today = Calendar.getInstance()
                // Counts the weeks from 280 days before the chosen date up to today
                calendar.add(Calendar.DAY_OF_YEAR, -280)
                // Starts at -1 so the first week counts as 0. For a due date exactly 140 days
                // after now, the start is 140 days ago, the loop runs 20 times (0 to 133 days past
                // the start), and week ends at 19.
                var week = -1
                while (calendar.timeInMillis < today.timeInMillis) {
                    week++
                    calendar.add(Calendar.DAY_OF_MONTH, 7)
                }
                val formattedDate =
                    DateFormat.getDateInstance(DateFormat.LONG).format(selectedDate)
                binding.birthDateText.setText(formattedDate)
                // Integer division drops the milliseconds, e.g. 86_400_500 ms becomes "86400".
                val dueDateString = (selectedDate.time / 1_000).toString()
                addressViewModel.momlifeRequest.dueDate = dueDateString

                // The week is stored as decimal text, so -1 is stored when the loop never runs.
                val weekString = week.toString()
                addressViewModel.momlifeRequest.pregnancyWeek = weekString
                updateRegisterButtonState()
            } else {

                CollectHelper.showSnackbar(
                    requireActivity(),
                    binding.root,
                    "",
                    requireContext().resources.getString(R.string.norrifen_app_registration_birthdate_notvalid),
                    SnackbarType.ERROR,
                    null,
                    64
                )
            }
        } else {
            // In parent mode dueDate holds the baby's birthdate, and pregnancyWeek keeps whatever
            // value it had before.
            val formattedDate =
                DateFormat.getDateInstance(DateFormat.LONG).format(selectedDate)
            binding.birthDateText.setText(formattedDate)
            // calendar is not mutated on this branch, so its time equals selectedDate's.
            val babyBirthdate = (calendar.timeInMillis / 1_000).toString()
            addressViewModel.momlifeRequest.dueDate = babyBirthdate
            updateRegisterButtonState()
        }
    }

    @Override
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Runs after onCreateView, so binding is already assigned here.
        super.onActivityCreated(savedInstanceState)
        AnimationHelper.animate(binding.parentButton)
        AnimationHelper.animate(binding.pregnantButton)
        val paperNewsletterText =
            resources.getString(R.string.norrifen_app_momlife_newsletter_register_send_paper_newslatter)
        val pregnancyGuideText =
            resources.getString(R.string.norrifen_app_momlife_newsletter_info_pregnancy_guide)
        // Bolds each occurrence of the pregnancy-guide phrase inside the paper-newsletter
        // sentence.
        val beforeAfter = HtmlCompat
            .fromHtml(
                StringUtils3.replacePlaceholder(
                    paperNewsletterText,
                    pregnancyGuideText,
                    "<b>${pregnancyGuideText}</b>"
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        // Set as a Spanned from HtmlCompat, so the bold markup renders instead of showing as tags.
        binding.checkboxText.text = beforeAfter
        val privacyPolicyText = resources.getString(R.string.privacy_policy)
        val registerNoteText = resources.getString(R.string.norrifen_app_momlife_newsletter_register_note)
        // Colors the privacy policy phrase inside the register note with the same HTML replacement
        // approach.
        binding.dataProtectionText.text = HtmlCompat
            .fromHtml(
                StringUtils3.replacePlaceholder(
                    registerNoteText,
                    privacyPolicyText,
                    "<font color='#00B2A9'>${privacyPolicyText}</font>"
                ), HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        // Applies the button style once before any input, so an empty form starts with the OFF
        // style.
        updateRegisterButtonState()
        // Each RegistrationClickListener gets an integer code and this fragment; the code selects
        // the action it runs.
        binding.parentButton.setOnClickListener(RegistrationClickListener(0, this))
        binding.pregnantButton.setOnClickListener(RegistrationClickListener(2, this))
        binding.dataProtectionText.setOnClickListener(RegistrationClickListener(3, this))
        binding.infoIcon.setOnClickListener(RegistrationClickListener(4, this))
        binding.newsCheckbox.setOnCheckedChangeListener(CheckedChangeHandler(6, this))
        binding.registerButton.setOnClickListener(ClickListenerLambda(binding, 9, this))
        // The watchers are attached before the profile prefill below, so setting the prefilled
        // text also reaches them.
        binding.emailInput.addTextChangedListener(ProfileFieldWatcher(this, 0))
        binding.nameInput.addTextChangedListener(ProfileFieldWatcher(this, 1))
        // Initial picker listener; updateBirthdateMode replaces it once a mode is chosen.
        binding.showTimePicker.setOnClickListener(RegistrationClickListener(5, this))
        binding.pickCountryButton.setOnClickListener(RegistrationClickListener(6, this))
        // May be null; then both fields are set to null text and stay empty.
        val userProfile: CurrentUserData? = getUserProfile()
        binding.nameInput.setText(userProfile?.firstname)
        binding.emailInput.setText(userProfile?.email)
        // Loads the default country in lifecycleScope, passing the same profile so the coroutine
        // can use it.
        lifecycleScope.launchWhenCreated(
            LoadDefaultCountrySuspendLambda(this, userProfile, null),
        )
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = inflater.inflate(
            R.layout.fragment_momlife_registration,
            container,
            false,
        )
        // Some views are looked up only so that a layout missing them fails here with their
        // resource name; their results are not kept in the binding.
        ViewBindings.findChildViewById<RelativeLayout>(root, R.id.babyBirthdateHolder)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(
                    R.id.babyBirthdateHolder
                )}"
            )
        val birthDateText = ViewBindings.findChildViewById<TextInputEditText>(root, R.id.birthDateText)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(
                    R.id.birthDateText
                )}"
            )
        ViewBindings.findChildViewById<ImageView>(root, R.id.calendarIcon)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(
                    R.id.calendarIcon
                )}"
            )
        val checkboxText = ViewBindings.findChildViewById<TextView>(root, R.id.checkboxText)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(
                    R.id.checkboxText
                )}"
            )
        val contentHolder = ViewBindings.findChildViewById<LinearLayout>(root, R.id.contentHolder)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(
                    R.id.contentHolder
                )}"
            )
        ViewBindings.findChildViewById<View>(root, R.id.countryDisabler)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(
                    R.id.countryDisabler
                )}"
            )
        val customerCountry = ViewBindings.findChildViewById<TextInputEditText>(root, R.id.customerCountry)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(
                    R.id.customerCountry
                )}"
            )
        val dataProtectionText = ViewBindings.findChildViewById<TextView>(root, R.id.dataProtectionText)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(
                    R.id.dataProtectionText
                )}"
            )
        val dateInputLayout = ViewBindings.findChildViewById<TextInputLayout>(root, R.id.dateInputLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(
                    R.id.dateInputLayout
                )}"
            )
        ViewBindings.findChildViewById<TextView>(root, R.id.descText)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.descText)}"
            )
        val emailInput = ViewBindings.findChildViewById<TextInputEditText>(root, R.id.emailInput)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.emailInput)}"
            )
        val holderParent = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.holderParent)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(
                    R.id.holderParent
                )}"
            )
        val holderPregnant = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.holderPregnant)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(
                    R.id.holderPregnant
                )}"
            )
        val infoIcon = ViewBindings.findChildViewById<ImageView>(root, R.id.infoIcon)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.infoIcon)}"
            )
        ViewBindings.findChildViewById<ImageView>(root, R.id.letterArrov)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(
                    R.id.letterArrov
                )}"
            )
        val nameInput = ViewBindings.findChildViewById<TextInputEditText>(root, R.id.nameInput)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.nameInput)}"
            )
        val newsCheckbox = ViewBindings.findChildViewById<CheckBox>(root, R.id.newsCheckbox)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(
                    R.id.newsCheckbox
                )}"
            )
        val newsletterCheckboxHolder =
            ViewBindings.findChildViewById<RelativeLayout>(root, R.id.newsletterCheckboxHolder)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(
                        R.id.newsletterCheckboxHolder
                    )}"
                )
        val parentButton = ViewBindings.findChildViewById<CardView>(root, R.id.parentButton)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(R.id.parentButton)}"
            )
        val pickCountryButton = ViewBindings.findChildViewById<View>(root, R.id.pickCountryButton)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(
                    R.id.pickCountryButton
                )}"
            )
        val pregnantButton = ViewBindings.findChildViewById<CardView>(root, R.id.pregnantButton)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(
                    R.id.pregnantButton
                )}"
            )
        val registerButton = ViewBindings.findChildViewById<Button>(root, R.id.registerButton)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(
                    R.id.registerButton
                )}"
            )
        // The layout's root must be a NestedScrollView, otherwise this cast throws
        // ClassCastException.
        val scrollView = root as NestedScrollView
        val showTimePicker = ViewBindings.findChildViewById<View>(root, R.id.showTimePicker)
            ?: throw NullPointerException(
                "Missing required view with ID: ${root.resources.getResourceName(
                    R.id.showTimePicker
                )}"
            )
        // scrollView is passed twice, once as the binding root and once as the scroll view field.
        binding = NewsletterBinding(
            scrollView,
            birthDateText,
            checkboxText,
            contentHolder,
            customerCountry,
            dataProtectionText,
            dateInputLayout,
            emailInput,
            holderParent,
            holderPregnant,
            infoIcon,
            nameInput,
            newsCheckbox,
            newsletterCheckboxHolder,
            parentButton,
            pickCountryButton,
            pregnantButton,
            registerButton,
            scrollView,
            showTimePicker,
        )
        // Returns the same root that was inflated, now also held as binding.root.
        return binding.root
    }
}
