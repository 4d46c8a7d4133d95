package com.belretec.messenger.support

import android.os.Bundle
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable

/**
 * Written: a one-choice picker's arguments (under "data"): texts, the options, the chosen option's
 * index, and what the first button does with the index chosen (DialogOptionsFragment; the store
 * picker of ClickListenerLambda builds them with the first six).
 */
data class RadioPickerArgs(
    val title: String?,
    val subtitle: String?,
    val firstButtonText: String?,
    val secondButtonText: String?,
    val selected: Int?,
    val options: List<String>,
    val onFirstActionClicked: ((Int?) -> Unit)? = null,
) : Serializable

/** Written: a bundle's "data" Serializable, through the typed call of API 33. */
object SerializableCompat {
    fun getDataSerializable(bundle: Bundle): Serializable? = BundleCompat.getSerializable(bundle, "data", Serializable::class.java)
}

/** Written: DialogFragment's dismissal, allowing state loss or not (the second flag: from onDismiss; nothing more to do). */
fun DialogFragment.dismissWith(allowStateLoss: Boolean, fromOnDismiss: Boolean) =
    if (allowStateLoss) dismissAllowingStateLoss() else dismiss()

/** Written: the picker's options compare by their text. */
object OptionDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}

/** Written: the picker's options as radio rows; selectedValue is the index checked (a tap checks its row). */
class OptionsAdapter(diff: DiffUtil.ItemCallback<String>) : ListAdapter<String, OptionsAdapter.Holder>(diff) {
    var selectedValue: Int? = null

    class Holder(val button: RadioButton) : RecyclerView.ViewHolder(button)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(RadioButton(parent.context))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.button.text = getItem(position)
        holder.button.isChecked = position == selectedValue
        holder.button.setOnClickListener {
            selectedValue = holder.bindingAdapterPosition
            notifyDataSetChanged()
        }
    }
}
