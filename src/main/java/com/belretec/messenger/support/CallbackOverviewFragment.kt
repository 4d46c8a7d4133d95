/*
 * Shows the details of one booked callback request, taken from the fragment arguments, and lets
 * the user reopen the time selector or cancel the request. onCreateView binds the layout's views
 * by hand into binding. onActivityCreated then fills the texts and wires the clicks to the view
 * model. The view model answers through four observed events: loading start and end dim or restore
 * the screen and toggle the cancel button, a finished cancel shows a toast and pops the back
 * stack, and a time-selector request goes to editCallbackRequest.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.customercare.callback.overview.CallbackOverviewViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CallbackOverviewFragment : Fragment() {

    /**
     * Assigned only in onCreateView; reading it before that, or after a failed binding, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CallbackOverviewFragmentBinding
    val options = FragmentOptions(2)
    /**
     * This fragment is the default owner of the view model, but the activity's default factory
     * creates it.
     */
    private val viewModel: CallbackOverviewViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to container; the views are then looked up one by one, and
        // the first null result ends the chain.
        val view = inflater.inflate(R.layout.callback_overview_fragment, container, false)
        // Id of the first required view that is missing, reported when binding fails
        var missingId = R.id.cancelCallbackBtn
        val cancelCallbackBtn = ViewBindings.findChildViewById<Button>(view, R.id.cancelCallbackBtn)
        if (cancelCallbackBtn != null) {
            missingId = R.id.commentText
            val commentText = ViewBindings.findChildViewById<TextView>(view, R.id.commentText)
            if (commentText != null) {
                missingId = R.id.dateText
                val dateText = ViewBindings.findChildViewById<TextView>(view, R.id.dateText)
                if (dateText != null) {
                    missingId = R.id.infoHolder
                    val infoHolder = ViewBindings.findChildViewById<CardView>(view, R.id.infoHolder)
                    if (infoHolder != null) {
                        // The layout root must be a RelativeLayout, or this cast throws
                        // ClassCastException.
                        val root = view as RelativeLayout
                        missingId = R.id.timeHolder
                        val timeHolder = ViewBindings.findChildViewById<CardView>(view, R.id.timeHolder)
                        if (timeHolder != null) {
                            missingId = R.id.timeText
                            val timeText = ViewBindings.findChildViewById<TextView>(view, R.id.timeText)
                            if (timeText != null) {
                                missingId = R.id.toolbar
                                val toolbar = ViewBindings.findChildViewById<LilToolbar>(view, R.id.toolbar)
                                if (toolbar != null) {
                                    missingId = R.id.topicText
                                    val topicText = ViewBindings.findChildViewById<TextView>(view, R.id.topicText)
                                    if (topicText != null) {
                                        binding = CallbackOverviewFragmentBinding(
                                            root, cancelCallbackBtn, commentText, dateText, infoHolder,
                                            timeHolder, timeText, toolbar, topicText
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId always names the lookup that failed, so a layout without commentText reports
        // the resource name of R.id.commentText here.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws if the fragment has no arguments; whoever opens this screen must put the keys
        // read below.
        val args = arguments!!
        args.getInt("id")
        // getLong gives 0 when date is absent, and that shows as epoch zero; absent strings come
        // back null and leave their TextViews empty.
        val date = args.getLong("date")
        val time = args.getString("startTime")
        val category = args.getString("topic")
        val comment = args.getString("comment")
        binding.timeHolder.addAnimation()
        binding.infoHolder.addAnimation()
        // Both cards make the same request; its answer comes back through timeSelectorRequested,
        // observed below.
        binding.timeHolder.setOnClickListener { viewModel.showTimeSelector() }
        binding.infoHolder.setOnClickListener { viewModel.showTimeSelector() }
        binding.cancelCallbackBtn.setOnClickListener { viewModel.cancelCallback() }
        binding.commentText.text = comment
        binding.topicText.text = category
        binding.timeText.text = time
        // date is taken as epoch milliseconds; the Calendar round trip keeps the same instant,
        // which is formatted as short weekday, a bar, then day.month.two-digit year in the default
        // locale and time zone.
        binding.dateText.text = SimpleDateFormat("EE | dd.MM.yy").format(Calendar.getInstance().apply { this.time = Date(date) }.time)
        binding.toolbar.setLeftClickListener { parentFragmentManager.popBackStack() }

        // Tied to viewLifecycleOwner, so the callbacks stop when this view is destroyed; each
        // event is passed to event.handle with the method that reacts to it.
        viewModel.loadingFinished.observe(viewLifecycleOwner, { event -> event.handle(::fadeOut) })
        viewModel.loadingStarted.observe(viewLifecycleOwner, { event -> event.handle(::fadeIn) })
        viewModel.callbackCanceled.observe(viewLifecycleOwner, { event -> event.handle(::handleSuccessCanceledCallback) })
        viewModel.timeSelectorRequested.observe(viewLifecycleOwner, { event -> event.handle(::editCallbackRequest) })
    }

    /** Loading started: the screen dims and the cancel button takes no second tap. */
    fun fadeIn(@Suppress("UNUSED_PARAMETER") started: Unit) {
        binding.cancelCallbackBtn.isEnabled = false
        binding.root.animate().alpha(0.5f).setDuration(200L).start()
    }

    /** Loading finished, whatever its outcome: the screen is usable again. */
    fun fadeOut(@Suppress("UNUSED_PARAMETER") finished: Unit) {
        binding.cancelCallbackBtn.isEnabled = true
        binding.root.animate().alpha(1f).setDuration(200L).start()
    }

    /** The request is cancelled: says so and goes back to the screen that opened this one. */
    fun handleSuccessCanceledCallback(@Suppress("UNUSED_PARAMETER") canceled: Unit) {
        Toast.makeText(
            requireContext(),
            getString(R.string.norrifen_app_settings_customer_care_callback_cancelled_message),
            Toast.LENGTH_LONG
        ).show()
        parentFragmentManager.popBackStack()
    }
}
