/*
 * Builds the customer care screen. onCreateView inflates the layout, checks that each required
 * child view exists and gathers them into a binding. onViewCreated then uses that binding to set
 * the WhatsApp card's visibility, attach click handlers and observe the view model's events, so
 * the binding must be set before it runs. At the end the working hours are requested. The loading
 * event is raised, the request runs on the IO scheduler, its result returns on the main thread to
 * one of two view model callbacks, and the subscription is kept in the view model's disposables.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.toCountry
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.isDACHUser
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilInfoBox
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.customercare.CustomerCareViewModel
import androidx.viewbinding.ViewBindings
import com.belretec.messenger.support.CustomerCareBinding as FragmentBinding
import com.belretec.messenger.support.FragmentOptions as ItemAdapter
import com.belretec.messenger.support.CustomerCareEvents as CustomerCareObserver
import com.belretec.messenger.support.CustomerCareResultHandler as WorkingHoursCallback
import com.belretec.messenger.support.Event as SingleEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class CustomerCareFragment : Hilt_CustomerCareFragment() {

    /**
     * Assigned only in onCreateView, once every required view is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBinding
    val adapter = ItemAdapter(2)

    /**
     * Scoped to this fragment and created lazily on first access through the viewModels delegate.
     */
    val viewModel by viewModels<CustomerCareViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_customer_care, container, false)
        // every required child view is looked up; the first missing one is reported
        var missingId = R.id.callbackBtn
        // missingId always holds the ID about to be looked up, so a null lookup falls through the
        // nesting to the throw with that ID.
        val callbackBtn = ViewBindings.findChildViewById(view, R.id.callbackBtn) as CardView?
        if (callbackBtn != null) {
            missingId = R.id.card_whatsapp
            val cardWhatsapp = ViewBindings.findChildViewById(view, R.id.card_whatsapp) as CardView?
            if (cardWhatsapp != null) {
                missingId = R.id.chatButton
                val chatButton = ViewBindings.findChildViewById(view, R.id.chatButton) as CardView?
                if (chatButton != null) {
                    missingId = R.id.fr_icon
                    // fr_icon is only checked for presence and is not kept in the binding; the
                    // same goes for navigateToFr.
                    if ((ViewBindings.findChildViewById(view, R.id.fr_icon) as ImageView?) != null) {
                        missingId = R.id.infoBoxWorkingHours
                        val infoBox = ViewBindings.findChildViewById(view, R.id.infoBoxWorkingHours) as LilInfoBox?
                        if (infoBox != null) {
                            missingId = R.id.mailButton
                            val mailButton = ViewBindings.findChildViewById(view, R.id.mailButton) as CardView?
                            if (mailButton != null) {
                                missingId = R.id.navigateToFr
                                if ((ViewBindings.findChildViewById(view, R.id.navigateToFr) as ImageView?) != null) {
                                    missingId = R.id.phoneButton
                                    val phoneButton = ViewBindings.findChildViewById(view, R.id.phoneButton) as CardView?
                                    if (phoneButton != null) {
                                        // The root is cast to CoordinatorLayout before the toolbar
                                        // is checked, so a root of another type fails here with
                                        // ClassCastException instead of the missing-view error.
                                        val layout = view as CoordinatorLayout
                                        val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as LilToolbar?
                                        if (toolbar != null) {
                                            binding = FragmentBinding(
                                                layout,
                                                callbackBtn,
                                                cardWhatsapp,
                                                chatButton,
                                                infoBox,
                                                mailButton,
                                                phoneButton,
                                                toolbar,
                                                1
                                            )
                                            return layout
                                        }
                                        // The toolbar is the only view whose ID is recorded after
                                        // its lookup fails, because missingId still holds
                                        // phoneButton's ID at this point.
                                        missingId = R.id.toolbar
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if chatButton is absent, missingId is R.id.chatButton and the message ends with
        // that resource's full name as given by getResourceName.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            // The country is read from the context's locale tags and is null when it maps to no
            // CountryCode.
            val countryCode = LocaleTags.getCountryCode(requireContext()).toCountry()
            // A null country falls back to DE before the DACH check, so an unknown country is
            // handled like DE for the WhatsApp card.
            cardWhatsapp.visibility =
                if ((countryCode ?: CountryCode.DE).isDACHUser()) View.VISIBLE else View.GONE

            phoneButton.butRootClick()
            mailButton.butRootClick()
            chatButton.butRootClick()

            (toolbar as LilToolbar).setRightClickListener(CustomerCareAction(this@CustomerCareFragment, 0))

            // Each listener takes this fragment and an index from 0 to 4, with chat using 0, so
            // every button gets a different index.
            phoneButton.setOnClickListener(CustomerCareClickListener(this@CustomerCareFragment, 1))
            mailButton.setOnClickListener(CustomerCareClickListener(this@CustomerCareFragment, 2))
            callbackBtn.setOnClickListener(CustomerCareClickListener(this@CustomerCareFragment, 3))
            cardWhatsapp.setOnClickListener(CustomerCareClickListener(this@CustomerCareFragment, 4))
            chatButton.setOnClickListener(CustomerCareClickListener(this@CustomerCareFragment, 0))
        }

        // These observers are bound to viewLifecycleOwner, so they end with the view and are
        // registered again on each onViewCreated.
        viewModel.errorEvent.observe(viewLifecycleOwner, CustomerCareObserver(this, 0))
        viewModel.loadingEvent.observe(viewLifecycleOwner, CustomerCareObserver(this, 1))
        viewModel.messageEvent.observe(viewLifecycleOwner, CustomerCareObserver(this, 2))
        viewModel.callbackEvent.observe(viewLifecycleOwner, CustomerCareObserver(this, 3))
        viewModel.workingHoursEvent.observe(viewLifecycleOwner, CustomerCareObserver(this, 4))
        getSharedViewModel().subscriptionEvent.observe(viewLifecycleOwner, CustomerCareObserver(this, 5))
        getActivityViewModel().guestEvent.observe(
            viewLifecycleOwner,
            ObserverAdapter(3, FragmentCallback(26, this))
        )

        // load the working hours on a background scheduler and deliver the result on the main thread
        val model = viewModel
        // The loading event is raised before subscribing, so loading is on before any result can
        // be delivered.
        model.loadingEvent.updateValue(SingleEvent(true))
        val workingHours = model.repository.api.getWorkingHours().subscribeOn(Schedulers.io())
        val mainScheduler = AndroidSchedulers.mainThread()
        // Callback index 2 is the success consumer and index 3 the error consumer of this single
        // observer.
        val observer = ConsumerSingleObserver(
            ConsumerAdapter(28, WorkingHoursCallback(model, 2)),
            ConsumerAdapter(29, WorkingHoursCallback(model, 3))
        )
        // A NullPointerException from subscribe is rethrown unchanged; any other throwable is
        // wrapped in a NullPointerException with the original as its cause.
        try {
            workingHours.observeOn(mainScheduler).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
        }
        // The observer is stored with the view model's other subscriptions.
        model.disposables.add(observer)
    }
}
