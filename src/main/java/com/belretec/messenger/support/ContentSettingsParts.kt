package com.belretec.messenger.support

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.ofs.LegalTextFragment
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.Child
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallPreference
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.legaltexts.LegalTextType
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.settings.ContentSettingsViewModel
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// Written: the content settings form's (ContentSettingsFragment) listeners, observers, child list
// and loader. The tree has them only as cases of other screens' switch classes (DateSetListener,
// MultiTextWatcher, ClickListenerDispatcher, ViewStateObserver, ObserverDispatcher, ContentAdapter,
// FragmentAction) or not at all; the fragment imports these under those names.

/** The form's IndexedAction(2) field: IndexedAction in the tree is an indexed callback of another screen; nothing reads this one. */
internal class FormAction(val kind: Int)

/** AppUtils.getDueDateMillis (AppUtils stays out of the build): the first day of the last period + 280 days, moved by the cycle's length beyond 28 days. */
internal object SettingsDueDates {
    fun getDueDateMillis(date: Date, cycleDays: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.DAY_OF_YEAR, 280)
        calendar.add(Calendar.DAY_OF_YEAR, cycleDays - 28)
        return calendar.timeInMillis
    }
}

/** The selectors' choices: the gender (kind 0: f, m, d), then yes/no for pregnant (1), partner pregnant (2), due date known (3), pregnancy planned (4). */
internal class SettingsSelectionListener(
    private val fragment: ContentSettingsFragment,
    private val binding: ScreenBinding,
    private val kind: Int
) : IntResultListener {
    override fun onResult(result: Int) {
        val model = fragment.viewModel
        when (kind) {
            0 -> model.gender = when (result) { 0 -> "f"; 1 -> "m"; else -> "d" }
            1 -> model.isPregnant = result == 0
            2 -> model.isPartnerPregnant = result == 0
            3 -> model.wasPregnant = result == 0
            else -> model.isPregnancyPlanned = result == 0
        }
        fragment.hasChanges = true
        fragment.updateVisibility()
    }
}

/** The date picker's answer: the due date field keeps it in seconds, the first day of the last period computes the due date. */
internal class SettingsDateSetListener(
    private val calendar: Calendar,
    private val editText: EditText,
    private val fragment: ContentSettingsFragment,
    private val kind: Int
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        calendar.set(year, month, dayOfMonth)
        val time = Date(calendar.timeInMillis)
        editText.setText(DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(time))
        if (editText === fragment.binding.fourthInput) {
            fragment.viewModel.dueDate = calendar.timeInMillis / 1000
        } else {
            fragment.viewModel.date = time
            fragment.updateDueDate()
        }
        fragment.hasChanges = true
    }
}

/** The name field: the view model keeps the first name as it is typed. */
internal class NameInputWatcher(private val kind: Int, private val fragment: ContentSettingsFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.firstName = s?.toString()
        fragment.hasChanges = true
    }
}

/** The consent text's tap: the privacy policy over the form. */
internal class DataProtectionClickListener(private val kind: Int, private val fragment: ContentSettingsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val legalText = LegalTextFragment().apply {
            arguments = Bundle().apply {
                putSerializable("legal_text_type", LegalTextType.PRIVACY)
                putSerializable("country_code", null)
            }
        }
        val container = (fragment.requireView().parent as View).id
        fragment.parentFragmentManager.beginTransaction().add(container, legalText).addToBackStack(null).commit()
    }
}

/** The consent box: the save button is on only while it is ticked. */
internal class LegalCheckListener(private val kind: Int, private val binding: ScreenBinding) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        ViewStyles.applyButtonStyle(if (isChecked) ButtonStyle.STANDARD else ButtonStyle.OFF, binding.button)
    }
}

/** The cycle length's field: a list of the lengths offered; the choice recomputes the due date once a first day is set. */
internal class CycleLengthClickListener(
    private val fragment: ContentSettingsFragment,
    private val lengths: Array<String>,
    private val binding: ScreenBinding,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        AlertDialog.Builder(fragment.requireContext()).setItems(lengths) { _, which ->
            binding.firstInput.setText(lengths[which])
            fragment.viewModel.cycleDays = lengths[which].toInt()
            if (fragment.viewModel.date != null) fragment.updateDueDate()
            fragment.hasChanges = true
        }.show()
    }
}

/** The child-count selector's choice: the children list grows or shrinks to that many rows. */
internal class ChildCountSelection(private val kind: Int, private val fragment: ContentSettingsFragment) : SelectorHost {
    override fun onItemSelected(position: Int) {
        if (position < 0) return
        val children = fragment.viewModel.children
        while (children.size > position) children.removeAt(children.size - 1)
        while (children.size < position) children.add(Child(null, null))
        fragment.childAdapter.submitList(ArrayList(children))
        fragment.hasChanges = true
    }
}

/** ContentAdapter's child mode: a row per child, its name and birthdate handed back to the form as they change. */
internal class ChildListAdapter(private val fragment: ContentSettingsFragment) :
    ListAdapter<Child, ChildViewHolder>(object : DiffUtil.ItemCallback<Child>() {
        override fun areItemsTheSame(oldItem: Child, newItem: Child) = oldItem === newItem
        override fun areContentsTheSame(oldItem: Child, newItem: Child) = oldItem == newItem
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChildViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.content_setting_child_item, parent, false), fragment
    )

    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) = holder.bind(getItem(position))
}

/** A child's row of the form. */
internal class ChildViewHolder(view: View, val host: ContentSettingsFragment) : RecyclerView.ViewHolder(view) {
    val titleText: TextView = view.findViewById(R.id.child_title)
    val nameInput: EditText = view.findViewById(R.id.child_name)
    val birthdateText: TextView = view.findViewById(R.id.child_birthdate)
    var birthdate: Long? = null
    private var binding = false

    init {
        nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!binding) host.updateChild(adapterPosition, birthdate, s.toString())
            }
        })
        birthdateText.setOnClickListener {
            val calendar = Calendar.getInstance()
            DatePickerDialog(it.context, { _, year, month, day ->
                calendar.set(year, month, day)
                birthdate = calendar.timeInMillis / 1000
                birthdateText.text = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(calendar.time)
                host.updateChild(adapterPosition, birthdate, nameInput.text.toString())
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
    }

    fun bind(child: Child) {
        binding = true
        titleText.text = itemView.resources.getString(R.string.norrifen_app_contentwall_feedsetup_child_number, (adapterPosition + 1).toString())
        nameInput.setText(child.name.orEmpty())
        birthdate = child.birthdate
        birthdateText.text = child.birthdate?.let { DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(Date(it * 1000)) } ?: ""
        binding = false
    }
}

/** The preferences' request: its answer or failure handed to ContentSettingsResultHandler (kind 0 and 1). */
internal class PreferencesResultHandler(private val model: ContentSettingsViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        ContentSettingsResultHandler(model, kind).invoke(value)
    }
}

/** The form's state: kind 0 fills it from the stored preferences (and sets up the child-count selector), kind 1 shows a failure. */
internal class SettingsFormObserver(
    private val fragment: ContentSettingsFragment,
    private val binding: ScreenBinding,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val payload = (value as? OneShot)?.take()
        if (kind != 0) {
            val error = payload as? ErrorMessage ?: return
            SnackbarHelper.show(fragment.requireActivity(), binding.rootView, error.title, error.message, MessageType.ERROR, null, 64)
            return
        }
        val model = fragment.viewModel
        // A user without stored preferences (null) keeps the form's defaults.
        (payload as ContentWallPreference?)?.let { preferences ->
            preferences.gender?.let { model.gender = it }
            model.firstName = preferences.firstname
            model.isPregnant = preferences.is_pregnant
            model.isPartnerPregnant = preferences.is_partner_pregnant
            model.isPregnancyPlanned = preferences.is_pregnancy_planned
            model.dueDate = preferences.due_date
            model.wasPregnant = preferences.due_date != null || model.wasPregnant == true
            model.children.clear()
            preferences.children?.let { model.children.addAll(it) }

            binding.firstSelector.setValue(when (model.gender) { "m" -> 1; "d" -> 2; else -> 0 })
            binding.fourthSelector.setValue(answer(model.isPregnant))
            binding.secondSelector.setValue(answer(model.isPartnerPregnant))
            binding.thirdSelector.setValue(answer(model.isPregnancyPlanned))
            binding.fifthSelector.setValue(answer(model.wasPregnant))
            binding.thirdInput.setText(model.firstName.orEmpty())
            model.dueDate?.let { binding.fourthInput.setText(DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(Date(it * 1000))) }
        }
        fragment.childAdapter.submitList(ArrayList(model.children))
        // The child-count selector (nothing else sets it up) offers 0 to 10, centred on the stored count.
        fragment.setupChildList()
        binding.horizontalSelector.recyclerView.scrollToPosition(model.children.size)
        fragment.updateVisibility()
        fragment.hasChanges = false
    }

    /** Yes is the first button, no the second, unknown neither. */
    private fun answer(flag: Boolean?) = when (flag) { true -> 0; false -> 1; null -> -1 }
}

/** A saved form ends the screen with RESULT_OK, which reloads the wall that opened it. */
internal class SettingsSavedObserver(private val kind: Int, private val fragment: ContentSettingsFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (value as? OneShot)?.take() ?: return
        val activity = fragment.requireActivity()
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}

/**
 * The form opened from a question card ("identifier": "kids-teaser" or "pregnancy-teaser", "is_yes": the answer):
 * once the stored preferences are in, runTeaserSelection sets the answer on its selector, ready to save.
 */
internal fun LoadByIdentifierCoroutine(
    identifier: String,
    fragment: ContentSettingsFragment,
    binding: ScreenBinding
): suspend CoroutineScope.() -> Unit = {
    awaitPreferences(fragment)
    runTeaserSelection(identifier, fragment, binding)
}

/** Suspends until the form's preferences request has answered (the form, observing first, has them or its failure). */
private suspend fun awaitPreferences(fragment: ContentSettingsFragment) = suspendCancellableCoroutine<Unit> { continuation ->
    val model = fragment.viewModel
    val observer = object : Observer<Any?> {
        override fun onChanged(value: Any?) {
            model.settingsState.removeObserver(this)
            model.childrenState.removeObserver(this)
            if (continuation.isActive) continuation.resume(Unit)
        }
    }
    model.settingsState.observe(fragment.viewLifecycleOwner, observer)
    model.childrenState.observe(fragment.viewLifecycleOwner, observer)
}
