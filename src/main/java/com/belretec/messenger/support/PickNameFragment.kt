/*
 * Builds the pick-name screen and keeps its fields in step with a shared name view model.
 * onCreateView binds the required child views by hand into a PickNameBinding. onActivityCreated
 * sizes the center button and wires the date and time pickers and the text watcher, all of which
 * write into the view model. onStart observes the view model's state to refill the fields and set
 * the button's enabled look, so every user edit goes to the view model first and the screen is
 * redrawn from its state.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.belretec.messenger.support.PickNameUtils as AppUtils
import com.belretec.messenger.support.HorizontalSelectorMetrics as MapUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PickNameFragment : BaseFragment() {
    lateinit var binding: PickNameBinding
    /**
     * Read only as a greater-than-zero test in both picker clicks; at 0 they fall through to the
     * dialog built after the if/else.
     */
    var lastTimestamp: Long = 0L

    /**
     * Before each lookup missingId is set to the id about to be searched, so when a lookup returns
     * null the block exits and the throw below names that id.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_pick_name, parent, false)
        var missingId = R.id.birthdateText
        // Every required child view must be present; the first missing id is reported below
        run lookup@{
            val birthdateText = ChildViewLookup.findChildViewById(view, R.id.birthdateText) as TextInputEditText?
                ?: return@lookup
            missingId = R.id.buttonNavigation
            // buttonNavigation and oder are checked for presence only and are not passed to
            // PickNameBinding.
            ChildViewLookup.findChildViewById(view, R.id.buttonNavigation) as RelativeLayout?
                ?: return@lookup
            missingId = R.id.calendarIcon
            val calendarIcon = ChildViewLookup.findChildViewById(view, R.id.calendarIcon)
                ?: return@lookup
            missingId = R.id.centerButton
            val centerButton = ChildViewLookup.findChildViewById(view, R.id.centerButton) as RelativeLayout?
                ?: return@lookup
            missingId = R.id.centerButtonArrow
            val centerButtonArrow = ChildViewLookup.findChildViewById(view, R.id.centerButtonArrow) as ImageView?
                ?: return@lookup
            missingId = R.id.centerButtonText
            val centerButtonText = ChildViewLookup.findChildViewById(view, R.id.centerButtonText) as TextView?
                ?: return@lookup
            missingId = R.id.clockIcon
            val clockIcon = ChildViewLookup.findChildViewById(view, R.id.clockIcon)
                ?: return@lookup
            missingId = R.id.favouriteHolder
            val favouriteHolder = ChildViewLookup.findChildViewById(view, R.id.favouriteHolder) as RelativeLayout?
                ?: return@lookup
            missingId = R.id.finalName
            val finalName = ChildViewLookup.findChildViewById(view, R.id.finalName) as TextInputEditText?
                ?: return@lookup
            missingId = R.id.lastName
            val lastName = ChildViewLookup.findChildViewById(view, R.id.lastName) as TextInputEditText?
                ?: return@lookup
            missingId = R.id.lengthText
            val lengthText = ChildViewLookup.findChildViewById(view, R.id.lengthText) as TextInputEditText?
                ?: return@lookup
            missingId = R.id.navigateToFavourite
            val navigateToFavourite = ChildViewLookup.findChildViewById(view, R.id.navigateToFavourite)
                ?: return@lookup
            missingId = R.id.oder
            ChildViewLookup.findChildViewById(view, R.id.oder) as TextView?
                ?: return@lookup
            missingId = R.id.pickedFavouriteName
            val pickedFavouriteName = ChildViewLookup.findChildViewById(view, R.id.pickedFavouriteName) as TextInputEditText?
                ?: return@lookup
            missingId = R.id.timeOfBirthText
            val timeOfBirthText = ChildViewLookup.findChildViewById(view, R.id.timeOfBirthText) as TextInputEditText?
                ?: return@lookup
            missingId = R.id.weightText
            val weightText = ChildViewLookup.findChildViewById(view, R.id.weightText) as TextInputEditText?
                ?: return@lookup
            // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
            val root = view as RelativeLayout
            binding = PickNameBinding(
                root, birthdateText, calendarIcon, centerButton, centerButtonArrow,
                centerButtonText, clockIcon, favouriteHolder, finalName, lastName,
                lengthText, navigateToFavourite, pickedFavouriteName, timeOfBirthText, weightText
            )
            // Returns from onCreateView itself, so the throw is reached only through
            // return@lookup.
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times for one view, so earlier observers on this owner are removed
        // before a new one is added.
        nameSignViewModel().state.removeObservers(viewLifecycleOwner)
        nameSignViewModel().state.observe(viewLifecycleOwner, { state ->
            val nameVal = state.firstName
            // Null fields in the state leave the matching text untouched; setText on finalName
            // also fires the text watcher added in onActivityCreated.
            nameVal?.let {binding.finalName.setText(nameVal)  }
            val dobV=state.birthday
            dobV?.let{binding.birthdateText.setText(it.toSimpleDate())}
            val timeV=state.birth
            timeV?.let{binding.timeOfBirthText.setText(it.getViewTime())}
            // Enabled only when the name is non-empty and both birthday and birth time are set; a
            // name with no birth time keeps it disabled.
            if (nameVal.isNullOrEmpty() || dobV==null||timeV==null) {
                AppUtils.setButtonState(
                    requireContext(),
                    binding.centerButton,
                    binding.centerButtonText,
                    binding.centerButtonArrow,
                    false
                )
            } else
                AppUtils.setButtonState(
                    requireContext(), binding.centerButton, binding.centerButtonText,
                    binding.centerButtonArrow,
                    true
                )
        })
    }

    override fun onActivityCreated(state: Bundle?) {
        super.onActivityCreated(state)
        // Local copy of the lateinit binding, which onCreateView must have set first or reading it
        // throws.
        val binding = binding
        // Half the screen width less 24dp; on a 1080px-wide screen where 24dp is 72px this gives
        // 468px.
        val screenWidth = (MapUtils.getScreenWidth(requireContext()) / 2) -
                (MapUtils.dpToPx(24f, requireContext()))
        val layoutParams = binding.centerButton.layoutParams
        layoutParams.width = screenWidth.toInt()
        binding.centerButton.layoutParams = layoutParams
        binding.centerButton.invalidate()
        // Starts disabled; onStart runs after this and the state observer then sets the real
        // enabled look.
        AppUtils.setButtonState(
            requireContext(), binding.centerButton, binding.centerButtonText,
            binding.centerButtonArrow,
            false
        )
        binding.centerButton.setOnClickListener {
            val nameState = nameSignViewModel().state.value
            val firstName = nameState?.firstName
            // Only the first name is checked here, not the birthday or time that the button's
            // enabled look also depends on.
            if (!firstName.isNullOrEmpty())
                nameSignViewModel().moveToGenderFragment(root = true)
        }
        binding.birthdateText.setOnClickListener {
            val date = nameSignViewModel().state.value?.birthday
            val timestamp: Long
            if (date == null) {
                // 86,400,000 ms per day, so with no stored birthday the picker opens 30 days back,
                // 2,592,000,000 ms before now.
                val millisPerDay = 1000L * 60 * 60 * 24
                timestamp = Date().time - (30 * millisPerDay)
            } else {
                timestamp = date.timeInMillis
                if (lastTimestamp > 0) {
                    AppUtils.DateTimeDialog(
                        Date(timestamp), true, requireContext(),
                        object : AppUtils.DateTimeListener {
                            override fun onDone(date: Date) {}
                            override fun onDateSelected(time: Int) {
                                // The picker passes seconds; multiplying by the Long 1000L keeps
                                // the product from overflowing Int, so 1,000,000,000 s becomes
                                // 1,000,000,000,000 ms.
                                val date = Date(time * 1000L)
                                // Every picker callback here calls setIsName(false) before storing
                                // its value in the view model.
                                nameSignViewModel().setIsName(false)
                                nameSignViewModel().setBirthday(date.toCalendar())
                            }

                            override fun onTimeSelected(hour: Int, minute: Int) {
                            }
                        }
                    ).show(requireFragmentManager(), "DATE_PICKER")
                    // Ends the click here so the dialog below is not also shown.
                    return@setOnClickListener
                }
            }
            // The true argument is passed for this date picker and false for the time pickers
            // below, matching which callback each listener fills in.
            AppUtils.DateTimeDialog(
                Date(timestamp), true, requireContext(),
                object : AppUtils.DateTimeListener {
                    override fun onDone(date: Date) {}
                    override fun onDateSelected(time: Int) {
                        val date = Date(time * 1000L)
                        nameSignViewModel().setIsName(false)
                        nameSignViewModel().setBirthday(date.toCalendar())
                    }

                    override fun onTimeSelected(hour: Int, minute: Int) {
                    }
                }).show(requireFragmentManager(), "DATE_PICKER")
        }
        binding.clockIcon.setOnClickListener {
            val date = nameSignViewModel().state.value?.birth
            val timestamp: Long
            if (date == null) {
                val curr = Calendar.getInstance().timeInMillis
                val hoursRedution: Long = 5
                val millisPerHr = 1000 * 60 * 60
                // With no stored time the picker opens 5 hours back: 5 × 3,600,000 = 18,000,000 ms
                // before now, and the Long factor makes the product Long.
                timestamp = curr - (hoursRedution * millisPerHr)
            } else {
                timestamp = date.timeInMillis
                if (lastTimestamp > 0) {
                    AppUtils.DateTimeDialog(
                        Date(timestamp), false, requireContext(),
                        object : AppUtils.DateTimeListener {
                            override fun onDone(date: Date) {}
                            override fun onDateSelected(time: Int) {
                            }

                            override fun onTimeSelected(hour: Int, minute: Int) {
                                var hrs = hour.toString()
                                var minutes = minute.toString()
                                // Pads each part to two digits, so hour 7 and minute 5 become
                                // "07:05", the form HH:mm expects.
                                if (hrs.length == 1) {
                                    hrs = "0$hrs"
                                }
                                if (minutes.length == 1) {
                                    minutes = "0$minutes"
                                }
                                val time: Long
                                val finalTime = "$hrs:$minutes"
                                val dateFormat = SimpleDateFormat("HH:mm")
                                try {
                                    // Parsing only HH:mm yields that time on 1 January 1970 in the
                                    // default time zone, so the stored Calendar carries the time
                                    // of day, not the birth date; in UTC, 07:05 is 25,500,000 ms.
                                    time = dateFormat.parse(finalTime).time
                                    nameSignViewModel().setIsName(false)
                                    nameSignViewModel().setBirth(time.toCalendar())
                                } catch (e: ParseException) {
                                    e.printStackTrace()
                                    // Leaves only onTimeSelected, not the click handler; nothing
                                    // is stored when parsing fails.
                                    return
                                }
                            }
                        }
                    ).show(requireFragmentManager(), "DATE_PICKER")
                    return@setOnClickListener
                }
            }
            // Shared time dialog for both the no-stored-time case and the stored-time case when
            // lastTimestamp is 0.
            AppUtils.DateTimeDialog(
                Date(timestamp), false, requireContext(),
                object : AppUtils.DateTimeListener {
                    override fun onDone(date: Date) {}
                    override fun onDateSelected(time: Int) {
                    }

                    override fun onTimeSelected(hour: Int, minute: Int) {
                        var hrs = hour.toString()
                        var minutes = minute.toString()
                        if (hrs.length == 1) {
                            hrs = "0$hrs"
                        }
                        if (minutes.length == 1) {
                            minutes = "0$minutes"
                        }
                        val finalTime = "$hrs:$minutes"
                        val dateFormat = SimpleDateFormat("HH:mm")
                        try {
                            val time = dateFormat.parse(finalTime).time
                            nameSignViewModel().setIsName(false)
                            nameSignViewModel().setBirth(time.toCalendar())
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                    }
                }
            ).show(requireFragmentManager(), "DATE_PICKER")
        }
        binding.navigateToFavourite.setOnClickListener {
            requireContext().run {
                startActivity(
                    FavoriteActivity.createIntent(this)
                )
            }
        }
        // The favourite holder is hidden when the resolved language code is nl and shown for every
        // other code.
        val lang = LocaleTags.resolveLanguageCode(Locale.getDefault())
        if (lang == "nl") {
            binding.favouriteHolder.visibility = View.GONE
        } else {
            binding.favouriteHolder.visibility = View.VISIBLE
        }
        // Every text change marks the name as not a favourite and stores it as the custom name
        // with a null second argument.
        binding.finalName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                nameSignViewModel().setIsFavorite(false)
                nameSignViewModel().setCustomName(s.toString(),null)
                // Keeps the cursor at the end, including after setText from the state observer.
                binding.finalName.setSelection(binding.finalName.length())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }
}
