/*
 * Shows a titled bulletin inside a bottom sheet. The title goes into a text view, and the content
 * goes into a web view after being wrapped in HTML that links an asset stylesheet. Both strings
 * are read lazily through BulletinBoardValueGetter on first use. When started, the fragment
 * stretches its parent sheet to full height and opens it expanded. The action button is wired to a
 * LambdaDispatch built on this fragment.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.belretec.messenger.support.BoardItemBinder as ViewBinderFactory
import com.belretec.messenger.support.BulletinBoardArgs as BulletinBoardValueGetter
import com.belretec.messenger.support.BulletinBoardDismiss as LambdaDispatch
import com.belretec.messenger.support.ProducerLambda as SwitchInvoker
import com.belretec.messenger.support.ViewClicks as ViewUtils

class BulletinBoardFragment : BaseFragment2(R.layout.dixa_fragment_bulletin_board) {
    /**
     * Binding delegate; callers read it through getValue, passing the property reference kept in
     * propertyRefs.
     */
    private val viewBinding = ViewBindingDelegate(1, ViewBinderFactory(1, 9))

    /**
     * Getter index 1 yields the title and index 0 the content; a value that is not a String fails
     * the cast on first access.
     */
    private val title by lazy { BulletinBoardValueGetter(this, 1).invoke() as String }
    private val content by lazy { BulletinBoardValueGetter(this, 0).invoke() as String }

    init {
        val ownerProducer = BulletinBoardValueGetter(this, 2)
        val factoryProducer = BulletinBoardValueGetter(this, 3)

        // The owner is produced at most once, on first use, with no locking.
        val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE, SwitchInvoker(20, ownerProducer))
        createViewModelLazy(
            BulletinBoardViewModel::class,
            { owner.value.viewModelStore },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            { factoryProducer.invoke() as ViewModelProvider.Factory }
        )
    }

    override fun onStart() {
        super.onStart()
        // The parent of the fragment's root view is taken to be the sheet; if it is missing or is
        // not a View, nothing changes.
        val parent: ViewParent? = view?.parent
        val bottomSheet = parent as? View
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.setLayoutParams(layoutParams)
            behavior.skipCollapsed = true
            // With skipCollapsed set, dragging down hides the sheet instead of collapsing it.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = viewBinding.getValue(this, propertyRefs[0]) as BoardItemBinding
        binding.titleText.text = title
        // The relative style.css link resolves against the asset base URL passed below, so the
        // content is styled from the app's assets.
        val formattedContent = "<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\"/><div class=\"container\">$content</div>"
        binding.contentWebView.loadDataWithBaseURL("file:///android_asset/", formattedContent, "text/html", "UTF-8", null)
        val binding2 = viewBinding.getValue(this, propertyRefs[0]) as BoardItemBinding
        ViewUtils.setClickListener(binding2.actionButton, LambdaDispatch(0, this))
    }

    companion object {
        private val propertyRefs = arrayOf(BulletinBoardFragment::viewBinding)
    }
}
