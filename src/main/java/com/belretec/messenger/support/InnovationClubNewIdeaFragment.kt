/*
 * Builds a form screen with description and email fields, a terms checkbox, a media list, an
 * upload card and a send button. When the IS_ERROR_REPORTING argument is true, the texts switch to
 * bug-report wording. onCreateView looks up every view by hand and stores them in a
 * CommentBinding. onViewCreated then wires that binding to click, text and checked listeners and
 * to InnovationClubNewIdeaViewModel through LiveData observers and coroutine collectors. delegates
 * is attached in onCreate and receives the fragment's onStateChanged calls. Order matters: binding
 * exists only once onCreateView has finished, and all later setup reads it.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.innovationclub.ideas.InnovationClubNewIdeaViewModel
import androidx.fragment.app.FragmentActivity
import com.belretec.messenger.support.CoroutineBuilders as CoroutineLauncher
import com.belretec.messenger.support.HiltNewIdeaFragmentBase as HiltFragmentBase7
import com.belretec.messenger.support.NewIdeaCheckedChangeHandler as CheckedChangeHandler
import com.belretec.messenger.support.NewIdeaClickHandler as ClickHandler
import com.belretec.messenger.support.NewIdeaFactoryProducer as DispatchingLambda
import com.belretec.messenger.support.NewIdeaFragmentCallback as FragmentCallback
import com.belretec.messenger.support.NewIdeaLinks as AppUtils
import com.belretec.messenger.support.NewIdeaOwnerProducer as FactoryDispatcher
import com.belretec.messenger.support.NewIdeaScopes as LifecycleScopes
import com.belretec.messenger.support.NewIdeaStoreProvider as ViewModelStoreProvider
import com.belretec.messenger.support.NewIdeaTextWatcher as MultiTextWatcher
import com.belretec.messenger.support.NewIdeaTouchBlocker as ActionCallback
import com.belretec.messenger.support.PhotoSourcePicker as TaggedHolder
import com.belretec.messenger.support.PostponeLazy as LazyFactory

/**
 * Implements ChangeListener by handing its callback to delegates, and does everything else in the
 * fragment lifecycle callbacks.
 */
class InnovationClubNewIdeaFragment : HiltFragmentBase7(), ChangeListener {

    /**
     * Helper attached to this fragment in onCreate. It also receives the forwarded state changes.
     */
    val delegates = TaggedHolder(10)
    /**
     * Evaluated once while the fragment is constructed. Both ViewModelStoreProvider wrappers and
     * the DispatchingLambda share the same owner. LazyFactory is given LazyThreadSafetyMode.NONE,
     * the Kotlin mode that applies no locking.
     */
    val viewModelLazy = run {
        val ownerProducer = FactoryDispatcher(12, this)
        val owner = LazyFactory.create(LazyThreadSafetyMode.NONE, FactoryDispatcher(13, ownerProducer))
        ViewModelLazies.create(this, InnovationClubNewIdeaViewModel::class, ViewModelStoreProvider(owner, 8), ViewModelStoreProvider(owner, 9), DispatchingLambda(this, 16, owner))
    }
    /**
     * Assigned at the end of onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CommentBinding

    /**
     * Reads viewModelLazy on every access and casts the result, so any other value type would
     * throw ClassCastException.
     */
    val viewModel: InnovationClubNewIdeaViewModel
        get() = viewModelLazy.value as InnovationClubNewIdeaViewModel

    /**
     * Passes all three arguments unchanged to delegates.
     */
    override fun onStateChanged(cachedService: FragmentActivity, reconnected: Boolean, wasDisconnected: Boolean) {
        delegates.onStateChanged(cachedService, reconnected, wasDisconnected)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mayCreateNewAlbum = FragmentCallback(this, 0)
        // Attached before any view exists, with a FragmentCallback bound to this fragment as the
        // second argument.
        delegates.attach(this, mayCreateNewAlbum)
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        val rootView = inflater.inflate(R.layout.fragment_innovation_club_new_idea, container, false)
        // Each required child is looked up in a fixed order, and the first missing one aborts with
        // a NullPointerException naming its resource. For example, a layout lacking both tv_terms
        // and tv_title fails on tv_terms.
        val btn_send = ViewFinder.findChildViewById(rootView, R.id.btn_send) as Button?
        if (btn_send != null) {
            val card_upload_media = ViewFinder.findChildViewById(rootView, R.id.card_upload_media) as CardView?
            if (card_upload_media != null) {
                val cb_terms = ViewFinder.findChildViewById(rootView, R.id.cb_terms) as CheckBox?
                if (cb_terms != null) {
                    val email_tv_terms = ViewFinder.findChildViewById(rootView, R.id.email_tv_terms) as TextView?
                    if (email_tv_terms != null) {
                        val et_description = ViewFinder.findChildViewById(rootView, R.id.et_description) as TextInputEditText?
                        if (et_description != null) {
                            val et_descriptionHolder = ViewFinder.findChildViewById(rootView, R.id.et_descriptionHolder) as TextInputLayout?
                            if (et_descriptionHolder != null) {
                                val et_email = ViewFinder.findChildViewById(rootView, R.id.et_email) as LilEditText?
                                if (et_email != null) {
                                    val progress = ViewFinder.findChildViewById(rootView, R.id.progress) as NorrifenProgress?
                                    if (progress != null) {
                                        val rv_media = ViewFinder.findChildViewById(rootView, R.id.rv_media) as RecyclerView?
                                        if (rv_media != null) {
                                            val toolbar = ViewFinder.findChildViewById(rootView, R.id.toolbar) as LilToolbar?
                                            if (toolbar != null) {
                                                val tv_description = ViewFinder.findChildViewById(rootView, R.id.tv_description) as TextView?
                                                if (tv_description != null) {
                                                    val tv_terms = ViewFinder.findChildViewById(rootView, R.id.tv_terms) as TextView?
                                                    if (tv_terms != null) {
                                                        val tv_title = ViewFinder.findChildViewById(rootView, R.id.tv_title) as TextView?
                                                        if (tv_title != null) {
                                                            // The inflated root is cast to ConstraintLayout, so
                                                            // the layout's root element must be one or a
                                                            // ClassCastException is thrown.
                                                            val commentBinding = CommentBinding(
                                                                rootView as ConstraintLayout,
                                                                btn_send,
                                                                card_upload_media,
                                                                cb_terms,
                                                                et_description,
                                                                et_descriptionHolder,
                                                                et_email,
                                                                progress,
                                                                rv_media,
                                                                toolbar,
                                                                tv_description,
                                                                tv_terms,
                                                                tv_title
                                                            )
                                                            // Stored only after every lookup has succeeded, so
                                                            // onViewCreated can use any binding field without
                                                            // null checks.
                                                            binding = commentBinding
                                                            return rootView
                                                        }
                                                        else {
                                                            throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title))
                                                        }
                                                    }
                                                    else {
                                                        throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_terms))
                                                    }
                                                }
                                                else {
                                                    throw NullPointerException(
                                                        "Missing required view with ID: " + rootView.getResources()
                                                            .getResourceName(R.id.tv_description)
                                                    )
                                                }
                                            }
                                            else {
                                                throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar))
                                            }
                                        }
                                        else {
                                            throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_media))
                                        }
                                    }
                                    else {
                                        throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progress))
                                    }
                                }
                                else {
                                    throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.et_email))
                                }
                            }
                            else {
                                throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.et_descriptionHolder))
                            }
                        }
                        else {
                            throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.et_description))
                        }
                    }
                    else {
                        throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.email_tv_terms))
                    }
                }
                else {
                    throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cb_terms))
                }
            }
            else {
                throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.card_upload_media))
            }
        }
        else {
            // getResourceName turns the id into its full resource name for the message. It throws
            // Resources.NotFoundException for an unknown id.
            throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_send))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // arguments may be null, and getBoolean returns false for a missing key. Only an explicit
        // true turns on bug-report mode.
        val hasDescription = arguments?.getBoolean("IS_ERROR_REPORTING") ?: false
        // Stored on the view model before any observer or collector below starts.
        viewModel.hasDescription = hasDescription
        if (hasDescription) {
            // In bug-report mode the headline, subtitle, input hint and toolbar title are replaced
            // with report strings. Otherwise the layout's own texts stay.
            with(binding) {
                (savedCommentDivider as TextView).text =
                    getString(R.string.norrifen_app_innovation_club_report_bug_headline)
                (manageCommentLabel as TextView).text =
                    getString(R.string.norrifen_app_innovation_club_report_bug_subtitle)
                (commentContainer as TextInputLayout).hint =
                    getString(R.string.norrifen_app_innovation_club_report_bug_text_placeholder)
                (thankYouLabel as LilToolbar).setTitle(getString(R.string.norrifen_app_innovation_club_report_bug_title))
            }
        }
        // Binding fields are cast to concrete view classes at each use here, so a field holding a
        // different view type throws ClassCastException at runtime.
        val rv = MediaAdapter(FragmentCallback(this, 4))
        (binding.progressBar as RecyclerView).adapter = rv

        (binding.rootView as ConstraintLayout).setOnClickListener(ActionCallback(0))
        (binding.cancelButton as Button).setOnClickListener(ClickHandler(this, 0))

        // The terms text is formatted with the privacy-policy and terms labels as arguments.
        val termsAndConditions = getString(
            R.string.norrifen_app_family_innovation_club_terms_and_conditions,
            getString(R.string.privacy_policy),
            getString(R.string.terms_and_conditions)
        )
        (binding.savedCommentLabel as TextView).text = termsAndConditions
        (binding.savedCommentLabel as TextView).setOnClickListener(ClickHandler(this, 1))
        (binding.expandArrow as CheckBox).setOnCheckedChangeListener(CheckedChangeHandler(4, this))
        // Pairs the same two label strings that were formatted into the terms text with their own
        // ClickHandler, so each link's text and the text it is matched against come from one
        // resource.
        AppUtils.setLinkSpans(binding.savedCommentLabel as TextView, Pair(requireContext().getString(R.string.privacy_policy), ClickHandler(this, 2)), Pair(getString(R.string.terms_and_conditions), ClickHandler(this, 3)))
        (binding.savedIcon as CardView).setOnClickListener(ClickHandler(this, 4))
        (binding.thankYouLabel as LilToolbar).setLeftClickListener(ClickHandler(this, 5))
        (binding.expandableButtonContainer as LilEditText).textChangeListener = FragmentCallback(this, 1)
        (binding.saveButton as TextInputEditText).addTextChangedListener(MultiTextWatcher(6, this))

        // Launches each collector with the same arguments in the scope LifecycleScopes.scopeOf
        // returns for this fragment. Four collectors are started in all.
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(this), null, null, MediaItemsCollector(this, null), 3)
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(this), null, null, SubmitEventsCollector(this, null), 3)
        // The observers are tied to viewLifecycleOwner, so LiveData removes them when the view is
        // destroyed. A recreated view then registers fresh ones without leaving duplicates.
        viewModel.messages.observe(viewLifecycleOwner, ObserverAdapter(8, FragmentCallback(this, 2)))
        viewModel.status.observe(viewLifecycleOwner, ObserverAdapter(8, FragmentCallback(this, 3)))
        // Message and status events are also collected as coroutines, alongside the LiveData
        // observers on the messages and status values above.
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(this), null, null, MessageEventsCollector(this, null), 3)
        CoroutineLauncher.launch(LifecycleScopes.scopeOf(this), null, null, StatusEventsCollector(this, null), 3)
    }
}
