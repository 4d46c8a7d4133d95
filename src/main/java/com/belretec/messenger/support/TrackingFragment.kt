/*
 * Shows one subscription's shipping address, a product summary and its delivery tracking. The
 * details are read from the "data" argument into the view model, and the texts are built from
 * them. Three LiveData observers are then registered, and an RxJava request is started whose
 * results are written into those same LiveData. Loading and error events are not shown here; they
 * are forwarded to the current back-stack entry's savedStateHandle under LOADING_KEY and
 * ERROR_PENDING_KEY. The request's disposable is kept in the view model's compositeDisposable.
 */
package com.belretec.messenger.support

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.belretec.messenger.support.TrackingStatusAdapter as StatusAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionDetailsObject
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.tracking.TrackingViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class TrackingFragment : Hilt_TrackingFragment() {

    private val viewModel: TrackingViewModel by viewModels()

    private lateinit var binding: TrackingFragmentBinding

    private lateinit var adapter: StatusAdapter
    fun getTrackingViewModel(): TrackingViewModel {
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.tracking_fragment, container, false)
        binding = TrackingFragmentBinding.bind(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On API 33 and above the typed getSerializable is used, and below that a safe cast is
        // used. Either way, a missing or wrongly typed argument leaves subscriptionDetails null.
        getTrackingViewModel().subscriptionDetails = requireArguments().let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("data", BridgeSubscriptionDetailsObject::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable("data") as? BridgeSubscriptionDetailsObject
            }
        }
        adapter = StatusAdapter(StatusAdapter.DIFF_CALLBACK, 12)

        // Layout: first and last name, then street, then zip and city, then country name, with
        // lines separated by " \n".
        binding.customerAddressField.text = StringBuilder().append(getTrackingViewModel().subscriptionDetails?.shippingAddress?.firstname).append(" ").append(getTrackingViewModel().subscriptionDetails?.shippingAddress?.lastname).append(" \n").append(getTrackingViewModel().subscriptionDetails?.shippingAddress?.street).append(" \n").append(getTrackingViewModel().subscriptionDetails?.shippingAddress?.zip).append(" ").append(getTrackingViewModel().subscriptionDetails?.shippingAddress?.city).append(" \n").append(getTrackingViewModel().subscriptionDetails?.shippingAddress?.country?.name).toString()

        binding.toolbar.setLeftClickListener { findNavController().popBackStack() }
        binding.toolbar.setRightClickListener {
            ShowHelpAndSupportEvent(
                this
            )
        }
        val trackingInfoLayoutManager = LinearLayoutManager(requireContext())
        binding.statusList.layoutManager = trackingInfoLayoutManager
        binding.statusList.adapter = adapter

        var products = ""
        var containers = ""

        // A product counts as diapers or pants by a substring of product_type. A null type is read
        // as empty, so it matches neither list.
        val nappies = getTrackingViewModel().subscriptionDetails?.mainProducts?.filter {
            (it.product_type ?: "").contains("diapers")
        }
        val pants = getTrackingViewModel().subscriptionDetails?.mainProducts?.filter {
            (it.product_type ?: "").contains("pants")
        }

        // Sizes are de-duplicated and sorted, and the first one carries the label. Example: sizes
        // 4, 3, 4 become 3, 4, giving "<diapers label> N°3 & N°4". A size whose " N°" text already
        // appears is skipped.
        nappies?.let { lisNappies ->
            lisNappies.map { it.size }.distinct()
                .sortedBy { it }.forEach {
                    products += "${
                        if (products.isEmpty())
                            "${getString(R.string.diapers)} N°$it"
                        else if (!products.contains(" N°$it", ignoreCase = true)) " & N°$it" else ""
                    }"
                }
        }

        pants?.let { lisPants ->
            lisPants.map { it.size }.distinct().sortedBy { it }.forEach {
                containers += "${
                    if (containers.isEmpty()) "${getString(R.string.pants)} N°$it"
                    else if (!containers.contains(
                            " N°$it", ignoreCase = true
                        )
                    ) " & N°$it" else ""
                }"
            }
        }

        // If both strings are non-empty, products and pants go on separate lines. If only pants
        // exist, the pants text is used. If neither exists, the title is empty.
        if (products.isNotEmpty() && containers.isNotEmpty())
            products =
                "$products \n $containers" else if (products.isEmpty()) products = containers

        binding.productTitleText.text = products
        // getContentIfNotHandled makes each loading event forward at most once, so it is not
        // re-sent when the observer re-attaches.
        getTrackingViewModel().loadingState.observe(viewLifecycleOwner, { loadingEvent ->
            loadingEvent.getContentIfNotHandled()?.let { isLoading ->
                findNavController().currentBackStackEntry?.savedStateHandle?.set(
                    LOADING_KEY, isLoading
                )
            }
        })
        getTrackingViewModel().pendingEvents.observe(viewLifecycleOwner, { errorObject ->
            errorObject.getContentIfNotHandled()?.let { errorMessage ->
                findNavController().currentBackStackEntry?.savedStateHandle?.set(
                    ERROR_PENDING_KEY, errorMessage
                )
            }
        })
        // Each tracking result refreshes the status list and reveals the tracking number. An empty
        // number shows the "no tracking number found" text instead.
        getTrackingViewModel().trackingState.observe(viewLifecycleOwner, { trackingInfo ->
            adapter.updateStatus(trackingInfo.statuses, requireContext())
            binding.trackingNumberText.visibility = View.VISIBLE
            binding.trackingNumberText.text = trackingInfo.trackingNumber.ifEmpty {
                resources.getString(
                    R.string.no_tracking_number_found
                )
            }
        })

        // Load the tracking information of the subscription ("-1" when there is no id)
        val trackingViewModel = getTrackingViewModel()
        // Loading is raised before the request so the forwarded flag covers the whole call.
        trackingViewModel.loadingState.value = Event(true)
        val subscriptionId = trackingViewModel.subscriptionDetails?.id ?: "-1"
        // The network call runs on the io scheduler, and results are delivered on the main thread
        // because LiveData.value may only be set there.
        val disposable = trackingViewModel.trackingRepository.trackingApi.getTrackingInfo(subscriptionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ trackingInfo ->
                trackingViewModel.loadingState.value = Event(false)
                trackingViewModel.trackingState.value = trackingInfo
            }, { error ->
                trackingViewModel.loadingState.value = Event(false)
                // Failures are wrapped in an Event so the pendingEvents observer above forwards
                // each one once.
                trackingViewModel.pendingEvents.value = Event(error)
            })
        // Holding the subscription in the view model's compositeDisposable lets it be disposed
        // along with the view model's other subscriptions.
        trackingViewModel.compositeDisposable.add(disposable)

    }

}
