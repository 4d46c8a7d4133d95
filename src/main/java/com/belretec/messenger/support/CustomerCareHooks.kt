package com.belretec.messenger.support

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ActiveRequestResponse
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilInfoBox
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar

// Written: what CustomerCareFragment names and the tree lacks.

/** The views of fragment_customer_care that CustomerCareFragment binds (its `FragmentBinding`, variant 1). */
class CustomerCareBinding(
    val root: CoordinatorLayout,
    val callbackBtn: CardView,
    val cardWhatsapp: CardView,
    val chatButton: CardView,
    val infoBoxWorkingHours: LilInfoBox,
    val mailButton: CardView,
    val phoneButton: CardView,
    val toolbar: LilToolbar,
    val variant: Int
)

/** A card's press animation (the same as ViewPressAnimation's). */
fun View.butRootClick() = addAnimation()

/**
 * The customer care screen's toolbar action (kind 0): its close icon goes back to the settings, or closes
 * SupportActivity, where it is the first screen.
 */
class CustomerCareAction(private val fragment: CustomerCareFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind != 0) return
        if (fragment.parentFragmentManager.backStackEntryCount > 0) fragment.parentFragmentManager.popBackStack()
        else fragment.requireActivity().finish()
    }
}

/** The host activity's customer-care events: `guestEvent` asks to edit the open callback request. */
class CustomerCareHostViewModel : ViewModel() {
    val guestEvent = MutableLiveData<OneShot>()
}

fun CustomerCareFragment.getActivityViewModel(): CustomerCareHostViewModel =
    ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[CustomerCareHostViewModel::class.java]

/**
 * The customer care screen's case of LambdaDispatch (case 26, which does not compile yet): a request
 * to edit the open callback request (the overview's cards post it, editCallbackRequest). The edit
 * form, RequestCallbackFragment with "edit", opens when the request has its id, date, slot, topic
 * and comment; otherwise the event is only consumed. (Case 13, MultiLambda's, is the rewards club's:
 * RewardsClubHooks.kt.)
 */
class FragmentCallback(private val kind: Int, private val host: androidx.fragment.app.Fragment) : (OneShot) -> Unit {
    override fun invoke(event: OneShot) {
        if (kind == 13) return rewardsLoading(host as RewardsClubFragment, event)
        if (event.take() == null) return
        val fragment = host as CustomerCareFragment
        val request = fragment.viewModel.activeRequest ?: return
        val id = request.id ?: return
        val date = request.date ?: return
        val slot = request.timeslot?.takeIf { it.start_time != null } ?: return
        val topic = request.topic?.takeIf { it.topic != null } ?: return
        val comment = request.comment ?: return
        val form = RequestCallbackFragment()
        form.arguments = Bundle().apply {
            putLong("date", date)
            putInt("timeSlot", slot.id!!)
            putInt("topic", topic.id!!)
            putString("comment", comment)
            putBoolean("edit", true)
            putString("phone", request.phone_number!!)
            putInt("id", id)
            putInt("attach", request.attachments?.size ?: 0)
        }
        fragment.parentFragmentManager.beginTransaction()
            .add(fragment.id, form, form.javaClass.simpleName)
            .addToBackStack(form.javaClass.simpleName)
            .commit()
    }
}

/**
 * The overview's cards asked for the time selector: the overview closes and customer care, its host,
 * opens the open request's edit form (guestEvent, FragmentCallback's case 26).
 */
fun CallbackOverviewFragment.editCallbackRequest(@Suppress("UNUSED_PARAMETER") requested: Unit) {
    val host = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[CustomerCareHostViewModel::class.java]
    parentFragmentManager.popBackStack()
    host.guestEvent.value = OneShot(true)
}

/**
 * The customer care screen's observers (`CustomerCareObserver(this, n)` in the fragment; the tree's
 * CustomerCareObserver is the callback overview's): 0 an error, 1 the loading flag, 2 whether the
 * phone line is open now, 3 the user's open callback request, 4 the working hours' text, 5 the
 * shared subscription event (nothing in the tree says more of it).
 */
class CustomerCareEvents(private val fragment: CustomerCareFragment, private val kind: Int) : androidx.lifecycle.Observer<Any?> {

    private fun content(value: Any?): Any? = when (value) {
        is Event<*> -> value.getContentIfNotHandled()
        is OneShot -> value.take()
        else -> value
    }

    override fun onChanged(value: Any?) {
        if (fragment.view == null) return
        val binding = fragment.binding
        when (kind) {
            0 -> if (content(value) == true) {
                Toast.makeText(fragment.requireContext(), R.string.norrifen_app_settings_customer_care_error, Toast.LENGTH_LONG).show()
            }
            1 -> {
                val loading = content(value) ?: return
                binding.callbackBtn.isEnabled = loading != true
                binding.root.alpha = if (loading == true) 0.5f else 1f
            }
            2 -> {
                val open = content(value) ?: return
                val activity = fragment.activity
                if (open == true && activity is BaseNavigationActivity) {
                    SupportUtils.callSupport(activity)
                } else if (open != true) {
                    Toast.makeText(fragment.requireContext(), R.string.norrifen_app_settings_customer_care_closed, Toast.LENGTH_LONG).show()
                }
            }
            3 -> {
                if ((value as? Event<*>)?.hasBeenHandled == true) return
                val request = content(value) as ActiveRequestResponse?
                if (request != null) fragment.openCallbackOverview(request) else fragment.openCallbackRequest()
            }
            4 -> {
                val text = content(value) as String? ?: return
                binding.infoBoxWorkingHours.setText(text)
            }
            else -> {}
        }
    }
}

/**
 * The user's open callback request, on CallbackOverviewFragment (the arguments it reads: the date in
 * milliseconds). A user without one gets the request form (openCallbackRequest).
 */
fun CustomerCareFragment.openCallbackOverview(request: ActiveRequestResponse) {
    val date = request.date ?: return
    val overview = CallbackOverviewFragment()
    overview.arguments = Bundle().apply {
        putInt("id", request.id ?: 0)
        putLong("date", date * 1000)
        putString("startTime", request.timeslot?.start_time)
        putString("topic", request.topic?.topic)
        putString("comment", request.comment)
    }
    parentFragmentManager.beginTransaction()
        .add(id, overview, overview.javaClass.simpleName)
        .addToBackStack(overview.javaClass.simpleName)
        .commit()
}

/** The callback request form, RequestCallbackFragment, over the customer care screen. */
fun CustomerCareFragment.openCallbackRequest() {
    val form = RequestCallbackFragment()
    parentFragmentManager.beginTransaction()
        .add(id, form, form.javaClass.simpleName)
        .addToBackStack(form.javaClass.simpleName)
        .commit()
}
