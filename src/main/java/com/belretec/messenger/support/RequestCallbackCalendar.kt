package com.belretec.messenger.support

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TimeslotInfoResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Written: the callback request form's day picker, which the form opens with the day
 * shown so far (epoch seconds) and a function that takes the picked day. It lists the callback days
 * the server gave the form, as the form shows a day ("EE | dd.MM.yyyy").
 */
class RequestCallbackCalendar : DialogFragment() {

    private var onPick: ((TimeslotInfoResponse) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val days = requestCallbackForm(parentFragmentManager)?.viewModel?.days.orEmpty()
        val shown = requireArguments().getLong(DATE, -1)
        val format = SimpleDateFormat("EE | dd.MM.yyyy", Locale.getDefault())
        val labels = days.map { day -> day.date?.let { format.format(Date(it * 1000)) }.orEmpty() }
        // Without its function (the dialog was recreated) a pick only closes the dialog.
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.norrifen_app_settings_customer_care_callback_date)
            .setSingleChoiceItems(labels.toTypedArray(), days.indexOfFirst { it.date == shown }) { dialog, which ->
                onPick?.invoke(days[which])
                dialog.dismiss()
            }
            .create()
    }

    companion object {
        private const val DATE = "date"

        fun newInstance(date: Long?, onPick: (TimeslotInfoResponse) -> Unit) = RequestCallbackCalendar().apply {
            arguments = Bundle().apply { putLong(DATE, date ?: -1) }
            this.onPick = onPick
        }
    }
}
