package com.belretec.messenger.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TimeslotInfoResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TimeslotResponse
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar

// Written: what RequestCallbackFragment, the callback request form, names and the tree
// lacks or holds only in switch classes (MultiTypeListAdapter's case 5, ClickDispatcher5's case 9).

/** The request form's views in CommentBinding's variant 7 (the form's constructor), under the form's names. */
internal val CommentBinding.addAttachement get() = root as CardView
internal val CommentBinding.attachementAmountText get() = cancelButton as TextView
internal val CommentBinding.blankScreen get() = savedCommentDivider
internal val CommentBinding.calendarBtn get() = manageCommentLabel as RelativeLayout
internal val CommentBinding.commentText get() = commentEditText as EditText
internal val CommentBinding.dateText get() = savedIcon as TextView
internal val CommentBinding.phoneNumberEditText get() = expandArrow as EditText
internal val CommentBinding.reasonText get() = saveButton as TextView
internal val CommentBinding.requestCallbackBtn get() = commentContainer as Button
internal val CommentBinding.selectReasonBtn get() = savedCommentLabel as RelativeLayout
internal val CommentBinding.timeSlotList get() = expandableButtonContainer as RecyclerView
// `toolbar` (thankYouLabel) is MatchProfileBinding.kt's, typed View: the form's is a LilToolbar.
internal fun View.setLeftClickListener(listener: View.OnClickListener) = (this as LilToolbar).setLeftClickListener(listener)

/** ViewStyles.applyButtonStyle with the style as receiver. */
fun ButtonStyle.applyButtonStyle(button: Button) = ViewStyles.applyButtonStyle(this, button)

/** The host activity's results of sub-screens: the attachment screen reports its return here. */
class FragmentResultViewModel : ViewModel() {
    val fragmentBackResultLiveData = MutableLiveData<Event<Boolean>>()
}

internal val RequestCallbackFragment.sharedViewModel: FragmentResultViewModel
    get() = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[FragmentResultViewModel::class.java]

/** The form's loading flag: the blank screen covers the form while a call runs. */
internal fun RequestCallbackFragment.showLoading(event: Event<Boolean>) {
    val loading = event.peekContent()
    binding.blankScreen.visibility = if (loading) View.VISIBLE else View.GONE
}

internal fun Fragment.popBackStack() {
    parentFragmentManager.popBackStack()
}

/** Adds [fragment] over this one in the same container, on the back stack when [addToBackStack]. */
internal fun Fragment.navigateToFragment(fragment: Fragment, addToBackStack: Boolean) {
    val transaction = parentFragmentManager.beginTransaction().add(id, fragment, fragment.javaClass.simpleName)
    if (addToBackStack) transaction.addToBackStack(fragment.javaClass.simpleName)
    transaction.commit()
}

/** The request form on [manager]'s stack, for its sub-screens (they are shown from the same manager). */
internal fun requestCallbackForm(manager: FragmentManager): RequestCallbackFragment? =
    manager.fragments.filterIsInstance<RequestCallbackFragment>().lastOrNull()

/** The time slots of one day, four a row (MultiTypeListAdapter's case 5 under its own name). */
internal class TimeSlotAdapter(private val listener: RequestCallbackFragment) : RecyclerView.Adapter<TimeSlotViewHolder>() {
    val items = ArrayList<Any>()

    fun submitList(list: List<Any>) {
        if (list !== items) {
            items.clear()
            items.addAll(list)
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TimeSlotViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.time_slot_item, parent, false))

    override fun onBindViewHolder(holder: TimeSlotViewHolder, position: Int) {
        val slot = items[position] as TimeslotResponse
        // The start time goes into both labels, so whichever one is visible shows it.
        holder.unavailableLabel.text = slot.start_time
        holder.timeLabel.text = slot.start_time
        // A limit of exactly 0 hides the selectable slot and shows it as unavailable.
        if (slot.limit == 0) {
            holder.rootView.visibility = View.GONE
            holder.unavailableLabel.visibility = View.VISIBLE
        } else {
            holder.rootView.visibility = View.VISIBLE
            holder.unavailableLabel.visibility = View.GONE
            holder.background.background = if (slot.selected == true) {
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.select_timeslot_back)
            } else {
                null
            }
            holder.rootView.setOnClickListener(TimeSlotPickListener(listener, slot))
        }
    }
}

internal class TimeSlotViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val rootView: View = view.findViewById(R.id.timeSlotCard)
    val background: View = view.findViewById(R.id.timeSlotBackground)
    val timeLabel: TextView = view.findViewById(R.id.timeSlotText)
    val unavailableLabel: TextView = view.findViewById(R.id.timeSlotUnavailableText)
}

/**
 * A tapped time slot (ClickDispatcher5's case 9): it becomes the one selected slot of its day, or is
 * deselected when it was; the form's preferred slot follows and the day's slots are shown again.
 */
internal class TimeSlotPickListener(private val fragment: RequestCallbackFragment, private val clicked: TimeslotResponse) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        var day: TimeslotInfoResponse? = null
        var selected = false
        for (info in viewModel.days) {
            for (slot in info.timeslots) {
                // A slot's parent is its day; only the clicked slot of the clicked day can end up selected.
                if (slot.parent_id == clicked.parent_id) {
                    if (slot.id == clicked.id) {
                        if (slot.selected == true) {
                            slot.selected = false
                        } else {
                            slot.selected = true
                            viewModel.preferredHour = slot.id
                            selected = true
                        }
                    } else {
                        slot.selected = false
                    }
                    day = info
                } else {
                    slot.selected = false
                }
            }
        }
        if (!selected) viewModel.preferredHour = null
        fragment.updateButtonState()
        if (day != null) fragment.updateTimeslots(day.timeslots)
    }
}
