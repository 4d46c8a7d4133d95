package com.belretec.messenger.support

import android.app.DatePickerDialog
import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.google.android.material.textfield.TextInputEditText
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.gamebase.GameBaseActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.namesign.vm.NameSignViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// Written (not in the first commit): what the name sign's pick page (PickNameFragment, layout fragment_pick_name)
// names and no file holds.

class PickNameBinding(
    val root: RelativeLayout,
    val birthdateText: TextInputEditText,
    val calendarIcon: View,
    val centerButton: RelativeLayout,
    val centerButtonArrow: ImageView,
    val centerButtonText: TextView,
    val clockIcon: View,
    val favouriteHolder: RelativeLayout,
    val finalName: TextInputEditText,
    val lastName: TextInputEditText,
    val lengthText: TextInputEditText,
    val navigateToFavourite: View,
    val pickedFavouriteName: TextInputEditText,
    val timeOfBirthText: TextInputEditText,
    val weightText: TextInputEditText,
)

/** androidx ViewBindings.findChildViewById for any view. */
object ChildViewLookup {
    fun findChildViewById(root: View, id: Int): View? = ViewBindings.findChildViewById(root, id)
}

/** The name sign's view model, which its host (NameSignActivity, a navigation activity) holds. */
fun Fragment.nameSignViewModel(): NameSignViewModel = (requireActivity() as BaseNavigationActivity).nameSignVM

fun Calendar.toSimpleDate(): String = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(time)

fun Calendar.getViewTime(): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(time)

fun Date.toCalendar(): Calendar = Calendar.getInstance().also { it.time = this }

fun Long.toCalendar(): Calendar = Calendar.getInstance().also { it.timeInMillis = this }

/** The favourites, which the pick page's favourites link opens: the game base's favourites (position 0). */
object FavoriteActivity {
    fun createIntent(context: Context): Intent = Intent(context, GameBaseActivity::class.java).putExtra("position", 0)
}

/** AppUtils's members the pick page calls (AppUtils stays out with its baby-buddies profile binders). */
object PickNameUtils {
    /** A copy of AppUtils.setButtonState: the standard background and black text when enabled, else the off ones. */
    fun setButtonState(context: Context, button: RelativeLayout, text: TextView, view: ImageView?, enabled: Boolean) {
        if (enabled) {
            button.setBackgroundResource(R.drawable.lilbutton_standard_background)
            text.setTextColor(ContextCompat.getColor(context, R.color.black))
        } else {
            button.setBackgroundResource(R.drawable.lilbutton_off_background)
            text.setTextColor(ContextCompat.getColor(context, R.color.inactivecolor))
        }
        view?.alpha = if (enabled) 1.0f else 0.2f
        button.isEnabled = enabled
    }

    interface DateTimeListener {
        fun onDone(date: Date)
        /** The picked day (at the given date's time of day), in seconds since 1970. */
        fun onDateSelected(time: Int)
        fun onTimeSelected(hour: Int, minute: Int)
    }

    /**
     * The date picker ([isDate]) or the 24-hour time picker, opened on [date]. Recreated by its fragment manager
     * (no listener then), it closes.
     */
    class DateTimeDialog(
        val date: Date = Date(),
        val isDate: Boolean = true,
        context: Context? = null,
        val listener: DateTimeListener? = null,
    ) : DialogFragment() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (listener == null) dismissAllowingStateLoss()
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val listener = listener ?: return super.onCreateDialog(savedInstanceState)
            val calendar = date.toCalendar()
            return if (isDate) {
                DatePickerDialog(requireContext(), { _, year, month, day ->
                    calendar.set(year, month, day)
                    listener.onDateSelected((calendar.timeInMillis / 1000).toInt())
                    listener.onDone(calendar.time)
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            } else {
                TimePickerDialog(requireContext(), { _, hour, minute ->
                    calendar.set(Calendar.HOUR_OF_DAY, hour)
                    calendar.set(Calendar.MINUTE, minute)
                    listener.onTimeSelected(hour, minute)
                    listener.onDone(calendar.time)
                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true)
            }
        }
    }
}
