/*
 * Shows content in a WebView for one SKU. onCreateView inflates the layout and builds the binding
 * from its progress and web view children, and fails fast if either is absent. onViewCreated
 * enables JavaScript and DOM storage and attaches touch, scroll and page-client handlers. It then
 * starts the view model's SKU lookup from the fragment arguments and runs
 * WebViewSubConfiguratorCoroutine. The client and the coroutine receive the same ResultHolder.
 * onViewCreated reads binding, so it relies on onCreateView having returned normally.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.edit.info.WebViewSubConfiguratorInfoViewModel
import kotlinx.coroutines.launch
import com.belretec.messenger.support.SkuInfoBinding as FeedbackCommentBinding
import com.belretec.messenger.support.SheetTouchListener as DispatchingTouchListener
import com.belretec.messenger.support.SheetScrollListener as ScrollChangeListener

class SheetFragment : HiltFragmentAlt() {

    private val viewModel by viewModels<WebViewSubConfiguratorInfoViewModel>()
    lateinit var binding: FeedbackCommentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_webview_sub_configurator_info, container, false)
        // id always holds the view currently being looked up, so the exception below names
        // whichever child was missing.
        var id = R.id.progress
        val progress = ViewBindings.findChildViewById<NorrifenProgress>(view, R.id.progress)
        if (progress != null) {
            id = R.id.web_view_info
            val webView = ViewBindings.findChildViewById<WebView>(view, R.id.web_view_info)
            if (webView != null) {
                val root = view as ConstraintLayout
                binding = FeedbackCommentBinding(root, progress, webView, 17)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // One instance is passed both to InfoWebViewClient and to the coroutine launched at the
        // end, linking the two.
        val isPageLoadedKey = ResultHolder()

        (binding.scrollView as WebView).settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        (binding.scrollView as WebView).setOnTouchListener( DispatchingTouchListener(4, this))

        (binding.scrollView as WebView).setOnScrollChangeListener( ScrollChangeListener(1, this))

        (binding.scrollView as WebView).webViewClient = InfoWebViewClient(isPageLoadedKey, this)

        val infoViewModel = viewModel
        // Absent arguments become empty strings and are passed on unchanged to getSkuInfoByLang.
        val subBrand = arguments?.getString( "SUB_BRAND") ?: ""
        val productType = arguments?.getString( "PRODUCT_TYPE") ?: ""
        val skuId = arguments?.getString( "SKU_ID") ?: ""
        // Launched in viewModelScope, so the request is tied to the view model's lifetime rather
        // than to this view's.
        infoViewModel.viewModelScope.launch {
            infoViewModel.getSkuInfoByLang(skuId, subBrand, productType)
        }

        lifecycleScope.launch {
            WebViewSubConfiguratorCoroutine(this@SheetFragment , isPageLoadedKey).execute()
        }
    }
}
