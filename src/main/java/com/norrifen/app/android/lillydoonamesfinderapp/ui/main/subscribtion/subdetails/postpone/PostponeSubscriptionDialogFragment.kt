/*
 * Shows the postpone dialog for one subscription. onCreateView inflates the layout, checks that
 * each required child view exists, and builds the binding from them; if one is missing, it throws
 * with that view's resource name. onViewCreated then reads the subscription from the arguments,
 * wires the two buttons, observes the view model's loading and message LiveData, and starts two
 * coroutines in the fragment's scope. binding is lateinit and relies on Android calling
 * onCreateView before onViewCreated. The dialog's view model and a shared FeedbackViewModel are
 * both created lazily on first access.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.subdetails.postpone

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belretec.messenger.support.AddEmojiBinding
import com.belretec.messenger.support.BaseDialogFragment
import com.belretec.messenger.support.PostponeArguments as BundleSerializables
import com.belretec.messenger.support.argumentBundle
import com.belretec.messenger.support.getViewOwner
import com.belretec.messenger.support.PostponeConfirmClick as ClickListenerLambda
import com.belretec.messenger.support.PostponeOwnerProducer as DelegatingLambda
import com.belretec.messenger.support.PostponeDismissClick as DispatchClickListener
import com.belretec.messenger.support.FeedbackViewModel
import com.belretec.messenger.support.PostponeLazy as LazyFactory
import com.belretec.messenger.support.PostponeScope as LifecycleScope
import com.belretec.messenger.support.ListenerList
import com.belretec.messenger.support.ObserverAdapter
import com.belretec.messenger.support.PostponeResults as PostponeCollectCoroutine
import com.belretec.messenger.support.PostponeDialogStates as PostponeFragmentCallbacks
import com.belretec.messenger.support.PostponeFragmentProducers
import com.belretec.messenger.support.PostponeStateCoroutine
import com.belretec.messenger.support.PostponeViews as ViewBindingUtils
import com.belretec.messenger.support.PostponeOwnerFactory as ViewModelFactoryLambda
import com.belretec.messenger.support.PostponeOwnerValues as ViewModelLambda
import com.belretec.messenger.support.PostponeViewModels as ViewModelLazyFactory
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress

class PostponeSubscriptionDialogFragment : BaseDialogFragment() {

    // The view model's owner is resolved lazily and shared by the store, extras and factory producers.
    val postponeViewModel: PostponeSubscriptionDialogViewModel by run {
        // LazyThreadSafetyMode.NONE means no synchronization, so the first read must come from one
        // thread, as fragment lifecycle callbacks on the main thread do.
        val ownerLazy = LazyFactory.create(LazyThreadSafetyMode.NONE, DelegatingLambda(19, PostponeFragmentProducers(this, 3)))
        ViewModelLazyFactory.createLazy(
            this,
            PostponeSubscriptionDialogViewModel::class,
            ViewModelLambda(2, ownerLazy),
            ViewModelLambda(3, ownerLazy),
            ViewModelFactoryLambda(this, 29, ownerLazy)
        )
    }
    /**
     * Built through the same lazy factory, with three producers from this fragment instead of a
     * shared owner lazy.
     */
    private val sharedViewModel: FeedbackViewModel by ViewModelLazyFactory.createLazy(
        this,
        FeedbackViewModel::class,
        PostponeFragmentProducers(this, 0),
        PostponeFragmentProducers(this, 1),
        PostponeFragmentProducers(this, 2)
    )

    /**
     * Set only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AddEmojiBinding
    val argumentsHolder = ListenerList(2)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From API 33 (TIRAMISU) the argument is read through readData; older versions use
        // getSerializable("data"). Both paths give null when there is no argument bundle.
        val subscriptionDetailsModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // This is a plain as cast, so a value of another type throws ClassCastException, while
            // the older branch turns it into null.
            argumentBundle?.let { BundleSerializables.readData(it) } as BridgeSubscriptionsObject?
        } else {
            argumentBundle?.getSerializable("data") as? BridgeSubscriptionsObject
        }
        (binding.headerView as Button).setOnClickListener(ClickListenerLambda(this, 23, subscriptionDetailsModel))

        (binding.secondaryView as Button).setOnClickListener(DispatchClickListener(7, this))

        // Loading events go to PostponeFragmentCallbacks(this, 0). LiveData delivers them only
        // while the owner from getViewOwner is at least started, and drops the observer when that
        // owner is destroyed.
        postponeViewModel.loadingEvent.observe(
            getViewOwner(),
            ObserverAdapter(19, PostponeFragmentCallbacks(this, 0))
        )

        // Message events take the same path with PostponeFragmentCallbacks(this, 1).
        postponeViewModel.messageEvent.observe(
            getViewOwner(),
            ObserverAdapter(19, PostponeFragmentCallbacks(this, 1))

        )
        // Both coroutines are launched on every onViewCreated, so a recreated view starts a new
        // pair in LifecycleScope.of(this).
        LifecycleScope.of(this)
            .launchTask(PostponeStateCoroutine(this, null))


        LifecycleScope.of(this)
            .launchTask(PostponeCollectCoroutine(this, null))

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false, so container only supplies layout parameters and the fragment
        // framework attaches the returned view.
        val inflate = inflater.inflate(R.layout.fragment_dialog_postpone_subscription, container, false)
        // Id of the first required view that is missing, reported when binding fails.
        var missingId = R.id.body
        // Each step sets missingId before its lookup, so the chain stops at the first absent view.
        // For example, if body and btn_cancel exist but btn_postpone does not, missingId ends as
        // R.id.btn_postpone.
        if (ViewBindingUtils.findChildView(inflate, R.id.body) as ConstraintLayout? != null) {
            missingId = R.id.btn_cancel
            val btnCancel = ViewBindingUtils.findChildView(inflate, R.id.btn_cancel) as Button?
            if (btnCancel != null) {
                missingId = R.id.btn_postpone
                val btnPostpone = ViewBindingUtils.findChildView(inflate, R.id.btn_postpone) as Button?
                if (btnPostpone != null) {
                    missingId = R.id.divider
                    // divider, lyt_weeks, tv_description and tv_title (and body above) are only
                    // checked for presence; none of them is passed to the binding.
                    if (ViewBindingUtils.findChildView(inflate, R.id.divider) != null) {
                        missingId = R.id.lyt_weeks
                        if (ViewBindingUtils.findChildView(inflate, R.id.lyt_weeks) as RadioGroup? != null) {
                            missingId = R.id.progress
                            val progress = ViewBindingUtils.findChildView(inflate, R.id.progress) as NorrifenProgress?
                            if (progress != null) {
                                missingId = R.id.rb_week1
                                val rbWeek1 = ViewBindingUtils.findChildView(inflate, R.id.rb_week1) as RadioButton?
                                if (rbWeek1 != null) {
                                    missingId = R.id.rb_week_2
                                    val rbWeek2 = ViewBindingUtils.findChildView(inflate, R.id.rb_week_2) as RadioButton?
                                    if (rbWeek2 != null) {
                                        // The layout's root must be a FrameLayout; any other root
                                        // type throws ClassCastException here, after both radio
                                        // buttons have been found.
                                        val rootLayout = inflate as FrameLayout
                                        missingId = R.id.tv_description
                                        if (ViewBindingUtils.findChildView(inflate, R.id.tv_description) as TextView? != null) {
                                            missingId = R.id.tv_title
                                            if (ViewBindingUtils.findChildView(inflate, R.id.tv_title) as TextView? != null) {
                                                // rootLayout is passed as both the first and the
                                                // seventh argument.
                                                binding = AddEmojiBinding(
                                                    rootLayout,
                                                    btnCancel,
                                                    btnPostpone,
                                                    progress,
                                                    rbWeek1,
                                                    rbWeek2,
                                                    rootLayout,
                                                    10
                                                )
                                                // This is the only normal return; any failed check
                                                // falls through to the exception below.
                                                return binding.footerView as FrameLayout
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
        // getResourceName returns the package:type/entry form, such as a name ending in
        // id/btn_postpone, and throws Resources.NotFoundException for an unknown id.
        val resourceName = inflate.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
