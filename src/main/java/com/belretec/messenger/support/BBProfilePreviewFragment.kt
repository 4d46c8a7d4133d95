/*
 * Shows a preview of the user's profile and the actions around it. onCreateView builds binding
 * from the inflated layout, onViewCreated starts viewModel.load(mode) in the fragment's lifecycle
 * scope, and onActivityCreated reads the arguments, sets button text and listeners, sets the host
 * activity's result, starts the getMyProfile request and observes loadingState and saveState.
 * onActivityCreated relies on binding having been assigned by onCreateView, which throws rather
 * than return without it. viewModel lives in the store of the owner that ownerLazy resolves, and
 * the request's observer is kept in that view model's disposables.
 */
package com.belretec.messenger.support

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras

import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame.BBAdditionalActivity
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.profile.edit.preview.BBProfilePreviewViewModel

import kotlinx.coroutines.launch
import com.belretec.messenger.support.ProfilePreviewBinding as NamesignDesignItemBinding
import com.belretec.messenger.support.FeedbackCommentBinding as ExtendedCardBinding
import com.belretec.messenger.support.FeedbackButtonsBinding as FamilyGameItemBinding
import com.belretec.messenger.support.ProfilePreviewCallback as ProfileResultHandler
import com.belretec.messenger.support.Event as LoadingEvent
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import androidx.viewbinding.ViewBindings

class BBProfilePreviewFragment : com.belretec.messenger.support.Hilt_BBProfilePreviewFragment()
{
    /**
     * The three lambdas are only stored here and run on first access to viewModel, which is why
     * they can name ownerLazy even though that field is initialised after this one. Extras and
     * factory come from the owner when it implements HasDefaultViewModelProviderFactory; otherwise
     * empty extras and this fragment's own default factory are used.
     */
    val viewModel by createViewModelLazy(
        BBProfilePreviewViewModel::class ,
        { ownerLazy.value.viewModelStore } ,
        {
            (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        } ,
        {
            (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        }
    )

    /**
     * Resolved once, on first use, by invoking an ActivityFinisher built with this fragment and 1
     * and casting the result; a result that isn't a ViewModelStoreOwner throws ClassCastException.
     * LazyThreadSafetyMode.NONE skips locking, so the first access must come from one thread.
     */
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE) {

        com.belretec.messenger.support.ActivityFinisher(
            this ,
            1
        ).invoke() as ViewModelStoreOwner
    }

    /**
     * Passed to viewModel.load when the view is created; it stays 0 unless set before
     * onViewCreated runs.
     */
    var mode = 0

    /**
     * Both flags are refilled from the arguments in onActivityCreated, so values set earlier are
     * overwritten.
     */
    var showFirst: Boolean = false
    var updated: Boolean = false

    lateinit var binding: NamesignDesignItemBinding

    override fun onViewCreated(
        view: View ,
        savedInstanceState: Bundle?
    )
    {

        // load runs in a coroutine of lifecycleScope, which is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {

            viewModel.load(mode)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?)
    {

        super.onActivityCreated(savedInstanceState)

        // With no arguments bundle, or no such key, both flags end up false.
        showFirst = arguments?.getBoolean(
            "showFirst" ,
            false
        ) ?: false

        updated = arguments?.getBoolean(
            "updated" ,
            false
        ) ?: false

        // Only a completed update shows the success snackbar, anchored on binding.root with an
        // empty string as its third argument.
        if (updated) {

            // update successful
            SnackbarHelper.show(
                requireActivity() ,
                binding.root ,
                "" ,
                resources.getString(R.string.norrifen_app_family_profile_changes_saved_successfully) ,
                MessageType.SUCCESS ,
                null
            )
        }

        // The same button reads as create-profile when showFirst is true and as update-profile
        // otherwise.
        with(binding.thirdPhotoView) {

            // set button title

            text =
                if (showFirst) this@BBProfilePreviewFragment.resources.getString(R.string.norrifen_app_family_create_profile_title)
                else this@BBProfilePreviewFragment.resources.getString(R.string.norrifen_app_family_preview_update_profile_button)

            // add click listener to button

            setOnClickListener(
                com.belretec.messenger.support.PreviewClickListener(
                    this@BBProfilePreviewFragment ,
                    0
                )
            )
        }

        // setup click listeners
        binding.secondPhotoView.expandButton.setOnClickListener(
            com.belretec.messenger.support.ProfileCardClickListener(
                binding ,
                0
            )
        )

        binding.photoView.closeButton.setOnClickListener(
            com.belretec.messenger.support.ProfileCardClickListener(
                binding ,
                1
            )
        )

        // Hosting this fragment in any activity other than BBAdditionalActivity makes this cast
        // throw ClassCastException.
        val sendResult = requireActivity() as BBAdditionalActivity

        // The result is set every time this runs, before the user acts, so the caller receives
        // RESULT_OK with type "refreshGame" unless something later sets another result.
        sendResult.setResult(
            Activity.RESULT_OK ,
            Intent().apply { putExtra("type" , "refreshGame") }
        )


        // toolbar click listeners

        with(binding.toolbar) {

            // The right click is a bound reference to invoke on an ActivityFinisher created here
            // with tag 0, so that one instance handles every right click.
            setRightClickListener(
                com.belretec.messenger.support.ActivityFinisher(
                    this@BBProfilePreviewFragment ,
                    0
                )::invoke
            )

            setLeftClickListener(
                com.belretec.messenger.support.PreviewClickListener(
                    this@BBProfilePreviewFragment ,
                    1
                )
            )
        }

        binding.birthTime.setOnClickListener(
            com.belretec.messenger.support.PreviewClickListener(
                this ,
                2
            )
        )

        // request the own profile and keep the subscription in the view model
        val value = viewModel

        // Posted before the request is subscribed, so loadingState reports loading before any
        // result or error can be handled.
        value.loadingState.post(LoadingEvent(true))

        // The request runs on the background scheduler; observeOn moves its callbacks
        // onto the main scheduler.
        val request = value.contentRepository.api.getMyProfile().subscribeOn(Schedulers.io())

        val mainScheduler = AndroidSchedulers.mainThread()

        // ConsumerAdapter 6 around ProfileResultHandler 0 takes the profile; ConsumerAdapter 7
        // around ProfileResultHandler 1 takes the error.
        val resultConsumer = ConsumerAdapter(
            6 ,
            ProfileResultHandler(
                value ,
                0
            )
        )

        val errorConsumer = ConsumerAdapter(
            7 ,
            ProfileResultHandler(
                value ,
                1
            )
        )

        // ConsumerSingleObserver calls the first consumer on success and the second on error, and
        // is itself a Disposable.
        val observer = ConsumerSingleObserver(resultConsumer , errorConsumer)

        // A NullPointerException from subscribing passes through unchanged; any other Throwable is
        // rethrown as a NullPointerException with message "subscribeActual failed" and the
        // original as its cause.
        try {

            request.observeOn(mainScheduler).subscribe(observer)
        }
        catch (e: NullPointerException) {

            throw e
        }
        catch (e: Throwable) {

            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
        }

        // Keeping the observer in value.disposables lets the view model dispose the request; it is
        // added only once subscribe has returned.
        value.disposables.add(observer)

        // These observers are registered after the request starts, yet cannot miss its callbacks:
        // observeOn delivers them on the main thread, which is busy running this method until it
        // returns.
        viewModel.loadingState.observe(
            viewLifecycleOwner ,
            com.belretec.messenger.support.PreviewObserver(
                this ,
                0
            )
        )

        viewModel.saveState.observe(
            viewLifecycleOwner ,
            com.belretec.messenger.support.PreviewObserver(
                this ,
                1
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater ,
        container: ViewGroup? ,
        savedInstanceState: Bundle?
    ): View
    {
        val rootView = inflater.inflate(
            R.layout.fragment_b_b_profile_preview ,
            container ,
            false
        )

        // id of the required view that is missing when the lookup stops early
        var missingId = R.id.cardTypeHolder

        // Each lookup first stores its id in missingId; a miss leaves the labelled block, and the
        // throw after it names that id.
        run findViews@{

            val cardTypeHolder = ViewBindings.findChildViewById(rootView , R.id.cardTypeHolder) as LinearLayout?
                ?: return@findViews

            missingId = R.id.expandedTypeHolder
            val expandedTypeHolder = ViewBindings.findChildViewById(rootView , R.id.expandedTypeHolder) as RelativeLayout?
                ?: return@findViews

            missingId = R.id.loadHolder
            val loadHolder = ViewBindings.findChildViewById<View>(rootView , R.id.loadHolder)
                ?: return@findViews

            missingId = R.id.lyt_extended_card_view
            val extendedCardView = ViewBindings.findChildViewById<View>(rootView , R.id.lyt_extended_card_view)
                ?: return@findViews

            val extendedCard = ExtendedCardBinding.bind(extendedCardView)

            missingId = R.id.lyt_family_game_item_new
            val familyGameItemView = ViewBindings.findChildViewById<View>(rootView , R.id.lyt_family_game_item_new)
                ?: return@findViews

            val familyGameItem = FamilyGameItemBinding.bind(familyGameItemView)

            missingId = R.id.profileActionButton
            val profileActionButton = ViewBindings.findChildViewById(rootView , R.id.profileActionButton) as Button?
                ?: return@findViews

            missingId = R.id.profileCompletionIcon
            val profileCompletionIcon = ViewBindings.findChildViewById(rootView , R.id.profileCompletionIcon) as ImageView?
                ?: return@findViews

            missingId = R.id.profilePercentageHolder
            val profilePercentageHolder = ViewBindings.findChildViewById(
                rootView ,
                R.id.profilePercentageHolder
            ) as RelativeLayout? ?: return@findViews

            missingId = R.id.profileUpdateText
            val profileUpdateText = ViewBindings.findChildViewById(rootView , R.id.profileUpdateText) as TextView?
                ?: return@findViews

            // This cast is not covered by missingId: a layout whose root isn't a RelativeLayout
            // throws ClassCastException.
            val rootLayout = rootView as RelativeLayout

            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById(rootView , R.id.toolbar) as LilToolbar?
                ?: return@findViews

            binding = NamesignDesignItemBinding(
                rootLayout ,
                cardTypeHolder ,
                expandedTypeHolder ,
                loadHolder ,
                extendedCard ,
                familyGameItem ,
                profileActionButton ,
                profileCompletionIcon ,
                profilePercentageHolder ,
                profileUpdateText ,
                rootLayout ,
                toolbar
            )

            // run is inline, so this return leaves onCreateView itself and skips the throw below;
            // only return@findViews falls through to it.
            return rootLayout
        }

        // Reached only when a lookup came back null; getResourceName turns missingId into its full
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }
}
