package com.belretec.messenger.support

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBindings
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.subdetails.postpone.PostponeSubscriptionDialogFragment
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.subdetails.postpone.PostponeSubscriptionDialogViewModel.PostponeWeek
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.reflect.KClass

// Written for PostponeSubscriptionDialogFragment: the helpers it names that are in no file
// (under postpone-specific names, import aliases in the fragment: BundleSerializables, LazyFactory,
// DelegatingLambda, ViewModelLambda, ViewModelFactoryLambda, ViewModelLazyFactory, LifecycleScope,
// ViewBindingUtils), and the cases it uses of classes written for another version of the dialog that
// can't compile yet (ClickListenerLambda 23, DispatchClickListener 7, PostponeFragmentCallbacks,
// PostponeCollectCoroutine).

/** The dialog's arguments: the subscription under "data". */
object PostponeArguments {
    fun readData(bundle: Bundle): Serializable? = BundleCompat.getSerializable(bundle, "data", Serializable::class.java)
}

/** Kotlin's lazy under the dialog's name. */
object PostponeLazy {
    fun <T> create(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = lazy(mode, initializer)
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}

/** DelegatingLambda 19: the view model's owner, from its producer. */
class PostponeOwnerProducer(val kind: Int, val producer: () -> Any) : () -> Any {
    override fun invoke(): Any = producer()
}

/** The dialog's producers: 0-2 the activity's store, extras and factory (the shared view model); 3 the dialog itself. */
class PostponeFragmentProducers(val fragment: PostponeSubscriptionDialogFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}

/** ViewModelLambda 2 and 3: the owner's store, and its creation extras. */
class PostponeOwnerValues(val kind: Int, val owner: Lazy<Any>) : () -> Any {
    override fun invoke(): Any = if (kind == 2) {
        (owner.value as ViewModelStoreOwner).viewModelStore
    } else {
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}

/** ViewModelFactoryLambda 29: the owner's factory, else the fragment's. */
class PostponeOwnerFactory(val fragment: Fragment, val kind: Int, val owner: Lazy<Any>) : () -> Any {
    override fun invoke(): Any =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}

/** androidx's createViewModelLazy from the producers above. */
object PostponeViewModels {
    fun <VM : ViewModel> createLazy(
        fragment: Fragment, viewModelClass: KClass<VM>, store: () -> Any, extras: () -> Any, factory: () -> Any
    ): Lazy<VM> = fragment.createViewModelLazy(
        viewModelClass,
        { store() as ViewModelStore },
        { extras() as CreationExtras },
        { factory() as ViewModelProvider.Factory }
    )
}

/** The dialog's lifecycle scope. */
class PostponeScope(val owner: LifecycleOwner) {
    fun launchTask(block: suspend CoroutineScope.() -> Unit) = owner.lifecycleScope.launch(block = block)

    companion object {
        fun of(owner: LifecycleOwner) = PostponeScope(owner)
    }
}

/** ViewBindings' lookup under the dialog's name. */
object PostponeViews {
    fun findChildView(view: View, id: Int): View? = ViewBindings.findChildViewById(view, id)
}

val PostponeSubscriptionDialogFragment.argumentBundle: Bundle?
    get() = arguments

fun PostponeSubscriptionDialogFragment.getViewOwner(): LifecycleOwner = viewLifecycleOwner

/**
 * ClickListenerLambda 23, the postpone button: the delivery moves by the checked one or two weeks
 * (nothing happens with neither checked).
 */
class PostponeConfirmClick(val fragment: PostponeSubscriptionDialogFragment, val kind: Int, val subscription: BridgeSubscriptionsObject?) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val postponeWeek = when {
            (fragment.binding.imageView as RadioButton).isChecked -> PostponeWeek.WEEKS1
            (fragment.binding.actionView as RadioButton).isChecked -> PostponeWeek.WEEKS2
            else -> null
        } ?: return
        val params = EventTracker.getUserParams()
        params.put("week", if (postponeWeek == PostponeWeek.WEEKS1) "1" else "2")
        EventTracker.trackEvent("postpone_delivery_confirmed", null, params)
        val sub = subscription as? BridgeSubscriptionsObject.NewSubscriptionObject ?: return
        val deliveryDate = sub.deliveryDate ?: return
        // Postpone period in seconds
        val postponeSeconds = if (postponeWeek == PostponeWeek.WEEKS1) 604800 else 1209600
        fragment.postponeViewModel.postpone(postponeWeek, deliveryDate + postponeSeconds, sub)
    }
}

/** DispatchClickListener 7: the cancel button closes the dialog. */
class PostponeDismissClick(val kind: Int, val fragment: PostponeSubscriptionDialogFragment) : View.OnClickListener {
    override fun onClick(view: View?) = fragment.dismiss()
}

/** PostponeFragmentCallbacks: 0 the progress spinner, 1 a failed postponement's snackbar. */
class PostponeDialogStates(val fragment: PostponeSubscriptionDialogFragment, val kind: Int) : (OneShot) -> Unit {
    override fun invoke(value: OneShot) {
        if (kind == 0) {
            val loading = value.value == true
            val progress = fragment.binding.bodyView as NorrifenProgress
            progress.visibility = if (loading) View.VISIBLE else View.GONE
            progress.setSpinning(loading)
        } else if (value.take() != null) {
            SnackbarHelper.showSnackbar(
                fragment.requireActivity(), fragment.binding.root as FrameLayout, null,
                fragment.getString(R.string.postpone_dialog_failed), MessageType.ERROR, null
            )
        }
    }
}

/** The postpone button is off while the request runs. */
fun PostponeStateCoroutine(fragment: PostponeSubscriptionDialogFragment, c: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    fragment.postponeViewModel.inProgressState.collect { inProgress ->
        fragment.binding.headerView.isEnabled = inProgress != true
    }
}

/** PostponeCollectCoroutine: a postponed delivery reloads the subscription screens, and the dialog closes. */
fun PostponeResults(fragment: PostponeSubscriptionDialogFragment, c: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    fragment.postponeViewModel.postponeEvents.collect {
        val shared = ViewModelProvider(fragment.requireActivity())[SubscriptionsSharedViewModel::class.java]
        shared.subscriptionUpdated.value = OneShot(true)
        shared.subscriptionsUpdated.value = OneShot(true)
        fragment.dismiss()
    }
}
