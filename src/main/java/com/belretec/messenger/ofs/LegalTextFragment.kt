/*
 * Displays one legal text, chosen by the legal_text_type argument. onCreateView checks the
 * layout's required children and builds the binding. onViewCreated sets the toolbar title and
 * requests the matching text in a language code from one of the view model's repositories, then
 * wires the loading state and the toolbar's left click. The request runs on the IO scheduler and
 * delivers to success and error handlers on the main thread, and its observer is kept in the view
 * model's disposables. The view model comes lazily from viewModelDelegate, whose owner is resolved
 * once and shared by the producers passed in.
 */
package com.belretec.messenger.ofs

import android.os.BaseBundle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.legaltexts.LegalTextType
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.legaltexts.LegalTextsResponse
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.info.LegalTextsViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.util.NonSwipeableViewPager

import java.io.Serializable
import com.belretec.messenger.ofs.LegalTextBinding as FeedbackCommentBinding
import com.belretec.messenger.support.BaseFragment
import com.belretec.messenger.support.ConsumerAdapter
import com.belretec.messenger.support.ObserverAdapter
import com.belretec.messenger.support.LocaleTags as CountryHelper
import com.belretec.messenger.support.Event as SingleEvent
import androidx.viewbinding.ViewBindings
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import java.util.Locale

class LegalTextFragment : BaseFragment() {
    /**
     * Set in onCreateView and read in onViewCreated, which the fragment lifecycle calls
     * afterwards.
     */
    lateinit var binding: FeedbackCommentBinding

    @JvmField
    val viewModelDelegate: ViewModelLazyValue

    init {
        val ownerProducer = ViewModelOwnerLambda(0, this)
        // The owner is produced through this lazy, so it is computed once and reused by all three
        // producers given to createViewModelLazy.
        val ownerLazy = SharedHelpers.createLazy(LazyMode.NONE, ViewModelOwnerLambda(1, ownerProducer))
        viewModelDelegate = FragmentViewModels.createViewModelLazy(
            this,
            LegalTextsViewModel::class,
            OwnerLazyLambda(ownerLazy, 12),
            OwnerLazyLambda(ownerLazy, 13),
            DefaultFactoryLambda(this, 1, ownerLazy)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_data_protection, group, false)
        // id tracks the child being looked up, so a failed lookup leaves it naming the first
        // missing view in the exception at the end.
        var id = R.id.germanHolder
        // germanHolder, mainPager, subheadlineText, tabLayout and titleText are only checked for
        // presence; the binding keeps only the root, the list and the toolbar.
        if ((ViewBindings.findChildViewById(view, R.id.germanHolder) as RelativeLayout?) != null) {
            id = R.id.mainPager
            if ((ViewBindings.findChildViewById(view, R.id.mainPager) as NonSwipeableViewPager?) != null) {
                id = R.id.rv_privacy
                val privacyList = ViewBindings.findChildViewById(view, R.id.rv_privacy) as RecyclerView?
                if (privacyList != null) {
                    id = R.id.subheadlineText
                    if ((ViewBindings.findChildViewById(view, R.id.subheadlineText) as TextView?) != null) {
                        id = R.id.tabLayout
                        if ((ViewBindings.findChildViewById(view, R.id.tabLayout) as TabLayout?) != null) {
                            id = R.id.titleText
                            if ((ViewBindings.findChildViewById(view, R.id.titleText) as TextView?) != null) {
                                id = R.id.toolbar
                                val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as LilToolbar?
                                if (toolbar != null) {
                                    // The layout root must be a RelativeLayout, otherwise this
                                    // cast throws ClassCastException.
                                    val root = view as RelativeLayout
                                    binding = FeedbackCommentBinding(root, privacyList, toolbar, 9)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val binding = this.binding
        val args = arguments
        val serializable: Serializable? = args?.getSerializable("legal_text_type")
        // A missing arguments bundle or key makes this cast throw NullPointerException, so the
        // fragment has to be created with a legal_text_type.
        val type = serializable as LegalTextType
        val toolbar = binding.toolbar as LilToolbar
        // Ordinals 1, 2 and 4 share the terms-and-conditions title. Other ordinals leave the title
        // unchanged here, but they fail in the request selection below.
        when (type.ordinal) {
            0 -> toolbar.setTitleText(resources.getString(R.string.privacy_policy))
            1 -> toolbar.setTitleText(resources.getString(R.string.terms_and_conditions))
            2 -> toolbar.setTitleText(resources.getString(R.string.terms_and_conditions))
            3 -> toolbar.setTitleText(resources.getString(R.string.impressum))
            4 -> toolbar.setTitleText(resources.getString(R.string.terms_and_conditions))
            5 -> toolbar.setTitleText(resources.getString(R.string.norrifen_app_innovation_club))
            else -> {}
        }
        val viewModel = viewModelDelegate.value as LegalTextsViewModel
        val countryArgs: BaseBundle? = arguments
        // An explicit country_code argument wins over the device-derived code, and a blank result
        // falls back to the DE country code. Lowercasing with Locale.ROOT keeps the result
        // independent of the device locale, so "AT" becomes "at".
        val countryCode = (countryArgs?.getString("country_code") ?: CountryHelper.getCountryCode(requireContext()))
            .ifBlank { CountryCode.DE.code }
        val language = countryCode.lowercase(Locale.ROOT)
        // Loading is flagged before the request is built and subscribed.
        viewModel.loadingState.updateValue(SingleEvent(true))
        val legalTextsRepository = viewModel.legalTextsRepository
        // Ordinals 0 to 3 use the legal texts repository, 4 uses the photo steps repository and 5
        // the innovation club repository. Any other ordinal throws NoWhenBranchMatchedException.
        val legalTextRequest: Single<LegalTextsResponse> = when (type.ordinal) {
            0 -> legalTextsRepository.api.getPrivacyPolicy(language)
            1 -> legalTextsRepository.api.getTermsAndConditions(language)
            2 -> legalTextsRepository.api.getTermsAndConditionsBB(language)
            3 -> legalTextsRepository.api.getSiteNotice(language)
            4 -> viewModel.photoStepsRepository.api.getTermsAndConditionsPhotoSteps(language)
            5 -> viewModel.innovationClubRepository.api.getTermsAndConditions(language)
            else -> throw NoWhenBranchMatchedException()
        }
        // Load in the background and deliver the result on the main thread.
        val single = legalTextRequest.subscribeOn(Schedulers.io())
        val mainScheduler = AndroidSchedulers.mainThread()
        val successHandler = LegalTextsResultHandler(viewModel, 0)
        val successConsumer = ConsumerAdapter(20, successHandler)
        val errorHandler = LegalTextsResultHandler(viewModel, 1)
        val errorConsumer = ConsumerAdapter(21, errorHandler)
        // Success and error each go to their own LegalTextsResultHandler on the same view model,
        // told apart by the second constructor argument.
        val observer = ConsumerSingleObserver(successConsumer, errorConsumer)
        // A NullPointerException from subscribing is rethrown unchanged, and any other throwable
        // is wrapped in a NullPointerException with the original as its cause.
        try {
            single.observeOn(mainScheduler).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw NullPointerException("subscribeActual failed").apply { initCause(e) }
        }
        // The observer is stored in the view model's disposables, so the pending request can be
        // disposed together with them.
        viewModel.disposables.add(observer)
        // Starts a coroutine in the fragment's lifecycle scope that is handed this fragment and
        // its binding.
        LifecycleScopes.of(this).launchWhenActive(LegalTextsCollectLambda(this, binding, null))
        val loadingState = (viewModelDelegate.value as LegalTextsViewModel).loadingState
        val owner = viewLifecycleOwner
        val loadingHandler = FragmentLoadingLambda(17, this)
        // Observed with the view lifecycle owner, so updates stop reaching this view once it is
        // destroyed.
        loadingState.observe(owner, ObserverAdapter(9, loadingHandler))
        toolbar.setLeftClickListener(FragmentClickLambda(22, this))
    }
}
