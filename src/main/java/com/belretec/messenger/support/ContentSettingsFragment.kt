/*
 * Builds a settings screen where the user sets gender, their own and their partner's pregnancy
 * status, a due date or a cycle-based due-date calculation, and a list of children. onCreateView
 * finds every required view, builds ScreenBinding from them, and throws if any is missing.
 * onViewCreated then wires the selectors, pickers and click listeners, observes the view model's
 * LiveData, and requests stored preferences on an IO thread, with results delivered on the main
 * thread. The view model holds the shared state: listeners write into it, while updateVisibility
 * and updateDueDate read it to redraw. Because binding is lateinit and set only in onCreateView,
 * every other method depends on that call having succeeded.
 */
package com.belretec.messenger.support

import android.app.DatePickerDialog
import com.belretec.messenger.support.FormAction as IndexedAction
import com.belretec.messenger.support.ChildListAdapter as ContentAdapter
import com.belretec.messenger.support.SettingsDueDates as AppUtils
import com.belretec.messenger.support.ChildCountSelection as FragmentAction
import com.belretec.messenger.support.SettingsDateSetListener as DateSetListener
import com.belretec.messenger.support.ViewStyles.applyButtonStyle
import com.belretec.messenger.support.DataProtectionClickListener as FeedForwardAdapter7
import com.belretec.messenger.support.NameInputWatcher as MultiTextWatcher
import com.belretec.messenger.support.SettingsSelectionListener as SelectionListener
import com.belretec.messenger.support.LegalCheckListener as CompoundCheckListener
import com.belretec.messenger.support.CycleLengthClickListener as ClickListenerDispatcher
import com.belretec.messenger.support.SettingsFormObserver as ViewStateObserver
import com.belretec.messenger.support.SettingsSavedObserver as ObserverDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.Child
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilButtonSelector
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.horizontalselector.LilHorizontalSelector
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.settings.ContentSettingsViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal class ContentSettingsFragment : BaseFragment() {
   val indexedAction: IndexedAction = IndexedAction(2)
   val viewModel: ContentSettingsViewModel by viewModels()
   /**
    * Assigned in onViewCreated; reading it before then throws
    * UninitializedPropertyAccessException.
    */
   lateinit var childAdapter: ContentAdapter
   var hasChanges: Boolean = false
   // Set when an existing entry is opened through the "identifier" argument
   var isEditMode: Boolean = false
   /**
    * Assigned only when every required view is found in onCreateView.
    */
   lateinit var binding: ScreenBinding
   // Child counts offered by the horizontal selector: "0" to "10"
   val array: ArrayList<String> = ArrayList((0..10).toList().map { it.toString() })

   /**
    * Requires viewModel.date to be set, since the !! throws otherwise. The stored dueDate is in
    * whole seconds and truncates the milliseconds: 1700000000999 ms becomes 1700000000. The label
    * is formatted from the full millisecond value in the device's default locale.
    */
   fun updateDueDate() {
      val date: Date = viewModel.date!!
      val dueDateMillis: Long = AppUtils.getDueDateMillis(date, viewModel.cycleDays)
      viewModel.dueDate = dueDateMillis / 1000
      val dueDate = Date(dueDateMillis)
      val dateFormat: DateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
      binding.secondText.text = dateFormat.format(dueDate)
   }

   fun setupChildList() {
      // Feeds the eleven count strings to the selector, so a list position and the count it shows
      // are the same number.
      binding.horizontalSelector.setupList(array, FragmentAction(22, this))
      binding.horizontalSelector.recyclerView.smoothScrollBy(1, 0)
   }

   /**
    * Indices at or past the end of viewModel.children are ignored. The child object is changed in
    * place, and a null birthdate clears the stored one.
    */
   fun updateChild(index: Int, birthdate: Long?, name: String) {
      if (index < viewModel.children.size) {
         val child: Child = viewModel.children[index]
         child.name = name
         child.birthdate = birthdate
      }
   }

   /**
    * Null flags count as false through the == true and != true checks. Gender "m" hides the
    * pregnant row and the due-date selector and always keeps the partner row visible.
    */
   fun updateVisibility() {
      val binding = binding
      binding.thirdContainer.visibility = if (viewModel.gender != "m") View.VISIBLE else View.GONE
      val model = viewModel
      // Example: gender "f" with isPregnant true gives GONE. Gender "f" with isPregnant null gives
      // VISIBLE.
      binding.secondContainer.visibility = if (model.gender != "m" && model.isPregnant == true) View.GONE else View.VISIBLE
      binding.fifthContainer.visibility = if (viewModel.hasPregnancy()) View.VISIBLE else View.GONE
      val model1 = viewModel
      // Shown only when neither flag is true, so two null flags show it. If either the user or the
      // partner is pregnant, it is hidden.
      binding.fourthContainer.visibility =
         if (model1.isPregnant != true && model1.isPartnerPregnant != true) View.VISIBLE else View.GONE
      val model2 = viewModel
      // With a pregnancy, the due-date row and the calculator never show together: header needs
      // wasPregnant true, content needs it not true and a gender other than "m".
      binding.firstLayout.visibility =
         if (model2.hasPregnancy() && model2.wasPregnant == true) View.VISIBLE else View.GONE
      val model3 = viewModel
      binding.firstContainer.visibility =
         if (model3.hasPregnancy() && model3.wasPregnant != true && model3.gender != "m") View.VISIBLE else View.GONE
      binding.fifthSelector.visibility = if (viewModel.gender != "m") View.VISIBLE else View.GONE
   }

   /**
    * The picker opens on today's date. Calendar.MONTH is zero-based, which matches the month
    * argument DatePickerDialog expects. The same Calendar instance is handed to the listener.
    */
   fun showDatePicker(editText: EditText) {
      val instance: Calendar = Calendar.getInstance()
      val listener = DateSetListener(instance, editText, this, 0)
      DatePickerDialog(
         requireContext(), R.style.TimePickerTheme, listener,
         instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH)
      ).show()
   }

   /**
    * Each lookup sets id before it runs. When a view is missing, return@run leaves the block with
    * id still naming that view, and the exception after the block reports its resource name. On
    * success the function returns from inside run, so the throw is reached only when a view is
    * missing.
    */
   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      val view: View = inflater.inflate(R.layout.fragment_content_settings, container, false)
      var id: Int = R.id.buttonHolder
      run {
         // Some views are looked up only to check that they exist and are not kept in the binding.
         ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
         id = R.id.calendarIcon
         ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
         id = R.id.childList
         val childList = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@run
         id = R.id.childSelector
         val childSelector = ViewBindings.findChildViewById<LilHorizontalSelector>(view, id) ?: return@run
         id = R.id.cycleInput
         val cycleInput = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
         id = R.id.dataProtectionText
         val dataProtectionText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
         id = R.id.dueCalculatorDateText
         val dueCalculatorDateText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
         id = R.id.dueDateCalculatorHolder
         val dueDateCalculatorHolder = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
         id = R.id.dueDateHolder
         val dueDateHolder = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
         id = R.id.firstDayInput
         val firstDayInput = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
         id = R.id.genderSelector
         val genderSelector = ViewBindings.findChildViewById<LilButtonSelector>(view, id) ?: return@run
         id = R.id.isPartnerPregnantHolder
         val isPartnerPregnantHolder = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
         id = R.id.isPregnantHolder
         val isPregnantHolder = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
         id = R.id.legalCheckbox
         val legalCheckbox = ViewBindings.findChildViewById<CheckBox>(view, id) ?: return@run
         id = R.id.legalHolder
         ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
         id = R.id.nameInput
         val nameInput = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
         id = R.id.partnerPregnantSelector
         val partnerPregnantSelector = ViewBindings.findChildViewById<LilButtonSelector>(view, id) ?: return@run
         id = R.id.partnerPregnantTitle
         ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
         id = R.id.pickDayBUtton
         val pickDayButton = ViewBindings.findChildViewById<View>(view, id) ?: return@run
         id = R.id.pregnancyPlanHolder
         val pregnancyPlanHolder = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
         id = R.id.pregnancyPlanSelector
         val pregnancyPlanSelector = ViewBindings.findChildViewById<LilButtonSelector>(view, id) ?: return@run
         id = R.id.pregnantSelector
         val pregnantSelector = ViewBindings.findChildViewById<LilButtonSelector>(view, id) ?: return@run
         id = R.id.pregnantTitle
         ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
         id = R.id.progress
         val progress = ViewBindings.findChildViewById<NorrifenProgress>(view, id) ?: return@run
         id = R.id.progressHolder
         val progressHolder = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
         id = R.id.progressModal
         val progressModal = ViewBindings.findChildViewById<NorrifenProgress>(view, id) ?: return@run
         // This cast throws ClassCastException if the layout's root is not a RelativeLayout.
         val rootLayout = view as RelativeLayout
         id = R.id.saveBtn
         val saveBtn = ViewBindings.findChildViewById<Button>(view, id) ?: return@run
         id = zendesk.chat.R.id.scrollView
         ViewBindings.findChildViewById<NestedScrollView>(view, id) ?: return@run
         id = R.id.showFirstDayTimePicker
         val showFirstDayTimePicker = ViewBindings.findChildViewById<View>(view, id) ?: return@run
         id = R.id.showTimePicker
         val showTimePicker = ViewBindings.findChildViewById<View>(view, id) ?: return@run
         id = R.id.terminCalendarPickerHolder
         ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
         id = R.id.terminHolder
         val terminHolder = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
         id = R.id.terminInput
         val terminInput = ViewBindings.findChildViewById<TextInputEditText>(view, id) ?: return@run
         id = R.id.terminSelector
         val terminSelector = ViewBindings.findChildViewById<LilButtonSelector>(view, id) ?: return@run
         id = R.id.toolbar
         val toolbar = ViewBindings.findChildViewById<LilToolbar>(view, id) ?: return@run
         // The argument order must match ScreenBinding's constructor. rootLayout is passed in two
         // positions.
         binding = ScreenBinding(
            rootLayout, childList, childSelector, cycleInput, dataProtectionText, dueCalculatorDateText,
            dueDateCalculatorHolder, dueDateHolder, firstDayInput, genderSelector, isPartnerPregnantHolder,
            isPregnantHolder, legalCheckbox, nameInput, partnerPregnantSelector, pickDayButton,
            pregnancyPlanHolder, pregnancyPlanSelector, pregnantSelector, progress, progressHolder,
            progressModal, rootLayout, saveBtn, showFirstDayTimePicker, showTimePicker, terminHolder,
            terminInput, terminSelector, toolbar
         )
         return rootLayout
      }
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      // The save button starts in the OFF style. Anything that enables it is wired below.
      val saveButton: Button = binding.button
      applyButtonStyle(ButtonStyle.OFF, saveButton)
      // If the title lacks the data_protection string, replace changes nothing, yet the whole
      // title is still parsed as HTML in legacy mode, so markup characters in it are
      // interpreted. Every occurrence gets the colour.
      val dataProtection: String = requireContext().getString(R.string.data_protection)
      val titleText: TextView = binding.firstText
      // Highlights the data protection part of the text
      titleText.text = HtmlCompat.fromHtml(
         titleText.text.toString().replace(dataProtection, "<font color='#00B2A9'>" + dataProtection + "</font>"), HtmlCompat.FROM_HTML_MODE_LEGACY
      )
      titleText.setOnClickListener(FeedForwardAdapter7(12, this))
      // The save button, thirdView and secondView share one listener class and differ only by the
      // index passed in.
      saveButton.setOnClickListener(ContentSettingsClickListener(this, binding, 0))
      binding.toolbar.setRightClickListener { ActivityCallback(this, 0).invoke() }
      binding.thirdInput.addTextChangedListener(MultiTextWatcher(3, this))
      val genders: ArrayList<String> = arrayListOf(
         requireContext().getString(R.string.norrifen_app_contentwall_feedsetup_gender_female),
         requireContext().getString(R.string.norrifen_app_contentwall_feedsetup_gender_male),
         requireContext().getString(R.string.norrifen_app_contentwall_feedsetup_gender_diverse)
      )
      // Each selector gets its own SelectionListener index, so one listener class can tell which
      // question was answered.
      binding.firstSelector.populate(genders, SelectionListener(this, binding, 0), true, null)
      // In this list, position 0 is yes and position 1 is no. The same instance is shared by three
      // selectors.
      val yesNo: ArrayList<String> = arrayListOf(
         requireContext().getString(R.string.yes),
         requireContext().getString(R.string.no)
      )
      binding.fourthSelector.populate(yesNo, SelectionListener(this, binding, 1), true, null)
      binding.secondSelector.populate(yesNo, SelectionListener(this, binding, 2), true, null)
      val knownUnknown: ArrayList<String> = arrayListOf(
         requireContext().getString(R.string.norrifen_app_contentwall_feedsetup_known),
         requireContext().getString(R.string.norrifen_app_contentwall_feedsetup_unknown)
      )
      binding.fifthSelector.populate(knownUnknown, SelectionListener(this, binding, 3), true, null)
      binding.thirdSelector.populate(yesNo, SelectionListener(this, binding, 4), true, null)
      childAdapter = ContentAdapter(this)
      val recyclerView: RecyclerView = binding.recyclerView
      // With a cache size of zero, rows that scroll off screen go straight to the recycled pool
      // and are re-bound through childAdapter when they return.
      recyclerView.setItemViewCacheSize(0)
      recyclerView.adapter = childAdapter
      binding.thirdView.setOnClickListener(ContentSettingsClickListener(this, binding, 1))
      binding.secondView.setOnClickListener(ContentSettingsClickListener(this, binding, 2))
      binding.checkBox.setOnCheckedChangeListener(CompoundCheckListener(2, binding))
      // Cycle lengths from 25 to 35 days as strings, eleven choices, offered when firstView is
      // clicked.
      val cycleLengths = arrayOf("25", "26", "27", "28", "29", "30", "31", "32", "33", "34", "35")
      binding.firstView.setOnClickListener(ClickListenerDispatcher(this, cycleLengths, binding, 2))
      // These observers are tied to viewLifecycleOwner, so they stop receiving updates once the
      // view is destroyed, even if the fragment itself is kept.
      viewModel.loading.observe(viewLifecycleOwner, LoadingObserver(binding, 0))
      viewModel.saving.observe(viewLifecycleOwner, LoadingObserver(binding, 1))
      viewModel.settingsState.observe(viewLifecycleOwner, ViewStateObserver(this, binding, 0))
      viewModel.childrenState.observe(viewLifecycleOwner, ViewStateObserver(this, binding, 1))
      viewModel.saveEvent.observe(viewLifecycleOwner, ObserverDispatcher(3, this))
      // Loads the stored content wall preferences
      val model = viewModel
      // The loading flag is set synchronously, before the request starts, so the progress state
      // shows at once.
      model.loading.value = Event(true)
      // The first handler receives the successful result and the second receives the error. Both
      // run on the main thread because of observeOn.
      val disposable = model.repository.api.getContentWallPreferences()
         .subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .subscribe(PreferencesResultHandler(model, 0), PreferencesResultHandler(model, 1))
      // The subscription is kept in the view model's disposables, so disposing that container
      // cancels a pending request.
      model.disposables.add(disposable)
      val args: Bundle? = arguments
      // Without arguments or an "identifier" string, isEditMode stays false and only the
      // preferences request runs.
      if (args != null) {
         val identifier: String? = args.getString("identifier")
         if (identifier != null) {
            isEditMode = true
            // This runs alongside the preferences request, not after it. lifecycleScope follows
            // the fragment's lifecycle rather than the view's, so the coroutine is cancelled when
            // the fragment is destroyed.
            lifecycleScope.launch(block = LoadByIdentifierCoroutine(identifier, this, binding))
         }
      }
   }
}
