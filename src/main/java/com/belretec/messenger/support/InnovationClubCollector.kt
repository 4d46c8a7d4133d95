/*
 * Applies values from the new-idea fragment's flows to its views. The fragment creates one
 * instance per flow and gives each a different kind. transform casts the value to the type that
 * kind expects and always returns Unit.
 */
package com.belretec.messenger.support

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText

class InnovationClubCollector(
    val fragment: InnovationClubNewIdeaFragment,
    val kind: Int,
) : Transformer {
    override suspend fun transform(value: Any?): Any? {
        // Any kind other than 0, 1 or 2 ignores the value and shows the invalid-email error on the
        // input field.
        when (kind) {
            0 -> {
                val it = value as Boolean
                (fragment.binding.cancelButton as Button).isEnabled = it
                return Unit
            }
            1 -> {
                // The list goes to the media adapter unchanged, and ListAdapter diffs it against
                // the current list.
                val mediaList = value as List<*>
                ((fragment.binding.progressBar as RecyclerView).adapter as InnovationClubMediaAdapter).submitList(mediaList)
                return Unit
            }
            2 -> {
                val success = value as Boolean
                // False leaves the dialog open. True dismisses it first and then signals the
                // shared view model's successEvent with Unit.
                if (success) {
                    fragment.dismiss()
                    fragment.getSharedViewModel().successEvent.transform(Unit)
                }
                return Unit
            }
            else -> {
                (fragment.binding.expandableButtonContainer as LilEditText).showError(fragment.getString(R.string.norrifen_app_register_email_invalid))
                return Unit
            }
        }
    }
}
