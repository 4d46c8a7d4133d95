/*
 * Builds a form for requesting a phone callback, or for editing an existing one when the edit
 * argument is set, covering date, time slot, topic, phone number, comment and attachments.
 * onCreateView inflates the layout and assembles the binding by hand. onActivityCreated runs
 * afterwards and relies on that binding: it copies edit arguments into the view model, starts a
 * background request for the customer callback, and wires inputs and LiveData observers. Form
 * values live in the view model, where listeners write them and updateButtonState reads them to
 * style the submit button. Dates from the calendar dialog and from timeslotLiveData both pass
 * through bindTimeslotInfo, which refreshes the date label and the time-slot grid.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TimeslotInfoResponse
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.customercare.callback.request.RequestCallbackViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import com.belretec.messenger.support.TimeSlotAdapter as MultiTypeListAdapter

internal class RequestCallbackFragment : BaseFragment() {
    private val timeslotAdapter = MultiTypeListAdapter(this)

    private val attachmentList = arrayListOf<Any>()
    private val reasonList = arrayListOf<Any>()
    /**
     * Holds a copy of the latest time slots; updateTimeslots replaces its whole content each time.
     */
    private val timeslots = arrayListOf<Any>()
    lateinit var binding: CommentBinding
    val viewModel: RequestCallbackViewModel by viewModels()
    private val tracker = OneShot(2)

    /**
     * Replaces the slots rather than appending them, then copies them into the adapter's own items
     * list and submits that list. notifyDataSetChanged afterwards makes every row rebind, whatever
     * submitList does with a list instance it already holds.
     */
    fun updateTimeslots(list: ArrayList<out Any>) {
        timeslots.clear()
        timeslots.addAll(list)
        val items = timeslotAdapter.items
        items.clear()
        items.addAll(timeslots)
        timeslotAdapter.submitList(items)
        timeslotAdapter.notifyDataSetChanged()
    }

    // The request button is only enabled once date, topic, phone number and time slot are set.
    fun updateButtonState() {
        // phoneNumber becomes null when the field is emptied, so clearing the number turns the
        // button off again.
        if (viewModel.requestTimestamp != null && viewModel.selectedTopic != null &&
                viewModel.phoneNumber != null && viewModel.preferredHour != null) {
            ButtonStyle.STANDARD.applyButtonStyle(binding.requestCallbackBtn)
        } else {
            ButtonStyle.OFF.applyButtonStyle(binding.requestCallbackBtn)
        }
    }

    fun bindTimeslotInfo(response: TimeslotInfoResponse) {
        // The raw seconds value is stored before the non-null assertion below, so a response
        // without a date leaves requestTimestamp null and then throws NullPointerException.
        viewModel.requestTimestamp = response.date
        // The response carries the date in seconds.
        val date = Date(response.date!! * 1000)
        // The pattern gives an abbreviated weekday, a vertical bar, then day.month.year with
        // two-digit day and month, with the weekday name in the device locale.
        val formatted = SimpleDateFormat("EE | dd.MM.yyyy", Locale.getDefault()).format(date)
        binding.dateText.text = formatted
        // The slot list is replaced, not merged, so slots from a previously chosen date disappear.
        updateTimeslots(response.timeslots)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // This runs after onCreateView, so the lateinit binding is already assigned here.
        super.onActivityCreated(savedInstanceState)

        EventTracker.trackEvent("callback_open", null, EventTracker.getUserParams())

        // Without arguments, or without the edit key, this stays false and the form starts empty.
        viewModel.isEditMode = arguments?.getBoolean("edit") ?: false

        binding.apply {
            val button = requestCallbackBtn
            if (viewModel.isEditMode) {
                // Edit mode assumes arguments are present. Absent numeric keys read as 0, and an
                // absent phone string leaves phoneNumber null.
                viewModel.callbackId = arguments!!.getInt("id")
                viewModel.requestTimestamp = arguments!!.getLong("date")
                viewModel.preferredHour = arguments!!.getInt("timeSlot")
                viewModel.selectedTopic = arguments!!.getInt("topic")
                // A missing comment becomes an empty string rather than null.
                viewModel.comment = arguments!!.getString("comment") ?: ""
                viewModel.attachmentCount = arguments!!.getInt("attach")
                viewModel.phoneNumber = arguments!!.getString("phone")
                // Only edit mode relabels the button; the click handler below branches on the same
                // flag.
                button.setText(R.string.norrifen_app_settings_customer_care_callback_update_button)
            }

            val model = viewModel
            // Loading is signalled before the request starts. Results go to
            // onCustomerCallbackLoaded and errors go to onCustomerCallbackFailed.
            model.loadingLiveData.value = Event(true)
            // The request runs on the IO scheduler and reports on the main thread. Its Disposable
            // is added to the view model's disposables, alongside its other subscriptions.
            model.disposables.add(
                    model.repository.api.getCustomerCallback()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ model.onCustomerCallbackLoaded(it) }, { model.onCustomerCallbackFailed(it) })
            )

            // Time slots are laid out four per row.
            val gridLayoutManager = GridLayoutManager(requireContext(), 4)
            timeSlotList.apply {
                layoutManager = gridLayoutManager
                adapter = timeslotAdapter
            }
            // The button style follows the values already set. Only updateButtonState switches it.
            updateButtonState()

            toolbar.setLeftClickListener { popBackStack() }

            // The dialog receives the current topic, which is null when none has been chosen.
            selectReasonBtn.setOnClickListener { RequestCallbackReasonSelectFragment.newInstance(viewModel.selectedTopic).show(parentFragmentManager, null) }

            phoneNumberEditText.doAfterTextChanged { text ->
                viewModel.phoneNumber = text?.toString()?.takeIf { it.isNotEmpty() }
                updateButtonState()
            }

            // The calendar receives the current timestamp, and a chosen date goes through
            // bindTimeslotInfo just like timeslotLiveData updates.
            calendarBtn.setOnClickListener { RequestCallbackCalendar.newInstance(viewModel.requestTimestamp) { bindTimeslotInfo(it) }.show(parentFragmentManager, null) }

            commentText.doAfterTextChanged { viewModel.comment = it.toString() }

            addAttachement.setOnClickListener { navigateToFragment(RequestCallbackAttachmentFragment(), true) }

            // The edit flag read from the arguments chooses between updating the existing callback
            // and sending a new one.
            button.setOnClickListener {
                if (viewModel.isEditMode) {
                    viewModel.updateCallback()
                } else {
                    viewModel.sendCallback()
                }
            }
        }

        viewModel.timeslotLiveData.observe(viewLifecycleOwner) { bindTimeslotInfo(it) }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { showLoading(it) }
        viewModel.reasonLiveData.observe(viewLifecycleOwner) { binding.reasonText.text = it }
        // Any emission, whatever its value, closes the screen.
        viewModel.sendCallbackLiveData.observe(viewLifecycleOwner) { popBackStack() }
        // The emitted value is ignored; the count is reread from viewModel.attachmentCount each
        // time a back result arrives.
        sharedViewModel.fragmentBackResultLiveData.observe(viewLifecycleOwner) {
            binding.attachementAmountText.text = viewModel.attachmentCount.toString()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.request_callback_fragment, container, false)
        // id always holds the view currently being looked up, so when a lookup fails the error
        // below names that view.
        var id = R.id.addAttachement
        val addAttachement = ViewBindings.findChildViewById<CardView>(view, R.id.addAttachement)
        if (addAttachement != null) {
            id = R.id.addAttachementText
            // This text view is only checked for presence; it is not passed to the binding.
            if (ViewBindings.findChildViewById<TextView>(view, R.id.addAttachementText) != null) {
                id = R.id.attachementAmountText
                val attachementAmountText = ViewBindings.findChildViewById<TextView>(view, R.id.attachementAmountText)
                if (attachementAmountText != null) {
                    id = R.id.blankScreen
                    val blankScreen = ViewBindings.findChildViewById<View>(view, R.id.blankScreen)
                    if (blankScreen != null) {
                        id = R.id.calendarBtn
                        val calendarBtn = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.calendarBtn)
                        if (calendarBtn != null) {
                            id = R.id.commentText
                            val commentText = ViewBindings.findChildViewById<EditText>(view, R.id.commentText)
                            if (commentText != null) {
                                id = R.id.dateText
                                val dateText = ViewBindings.findChildViewById<TextView>(view, R.id.dateText)
                                if (dateText != null) {
                                    id = R.id.phoneNumberEditText
                                    val phoneNumberEditText = ViewBindings.findChildViewById<EditText>(view, R.id.phoneNumberEditText)
                                    if (phoneNumberEditText != null) {
                                        id = R.id.reasonText
                                        val reasonText = ViewBindings.findChildViewById<TextView>(view, R.id.reasonText)
                                        if (reasonText != null) {
                                            id = R.id.requestCallbackBtn
                                            val requestCallbackBtn = ViewBindings.findChildViewById<Button>(view, R.id.requestCallbackBtn)
                                            if (requestCallbackBtn != null) {
                                                // The root is cast to RelativeLayout, so a layout
                                                // with a different root type throws
                                                // ClassCastException here.
                                                val root = view as RelativeLayout
                                                id = R.id.selectReasonBtn
                                                val selectReasonBtn = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.selectReasonBtn)
                                                if (selectReasonBtn != null) {
                                                    id = R.id.timeSlotList
                                                    val timeSlotList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.timeSlotList)
                                                    if (timeSlotList != null) {
                                                        id = R.id.toolbar
                                                        val toolbar = ViewBindings.findChildViewById<LilToolbar>(view, R.id.toolbar)
                                                        if (toolbar != null) {
                                                            // The binding is assigned only when every lookup
                                                            // succeeded; twelve child views plus the root are
                                                            // passed in.
                                                            binding = CommentBinding(root, addAttachement, attachementAmountText, blankScreen,
                                                                    calendarBtn, commentText, dateText, phoneNumberEditText, reasonText,
                                                                    requestCallbackBtn, selectReasonBtn, timeSlotList, toolbar)
                                                            return root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the first view that was not
        // found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
