package com.belretec.messenger.support

import android.content.DialogInterface
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrencyCode
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.edit.info.WebViewSubConfiguratorInfoViewModel
import java.text.NumberFormat
import java.util.Currency

// Written for the add-on products' quantity picker (BottomProductPickerFragment and its
// subclass EditAdditionalProductsFragment) and the product's info sheet it opens (ProductInfoWebFragment
// with SheetFragment, the SKU's info page in a web view): the names they use that are in no file, the
// bindings under clear names (import aliases; the tree's CommentBinding and FeedbackCommentBinding are
// other screens' merged bindings, with untyped fields), and the cases they use of switch classes
// (DispatchingTouchListener 4, ScrollChangeListener 1).

/** A price in its currency (EUR without one), as the shop shows it. */
fun Double.formatCurrencyPrice(currencyCode: CurrencyCode?): String {
    val format = NumberFormat.getCurrencyInstance()
    format.currency = Currency.getInstance(currencyCode?.code ?: CurrencyCode.EURO.code)
    return format.format(this)
}

/**
 * The picker's binding (layout fragment_bottom_product_picker) under the field names the picker
 * uses, in CommentBinding's order for it: the confirm button (rootView), the info icon (savedIcon),
 * minus (expandArrow), the discounted total (cancelButton), the regular total (saveButton), plus
 * (commentContainer), the product's name (expandableButtonContainer), the quantity (commentEditText),
 * monthly (manageCommentLabel) and once (savedCommentLabel), remove (savedCommentDivider), the info
 * text (thankYouLabel).
 */
class ProductPickerBinding(
    val root: RelativeLayout,
    val rootView: Button,
    val savedIcon: ImageView,
    val expandArrow: ImageView,
    val cancelButton: TextView,
    val saveButton: TextView,
    val commentContainer: ImageView,
    val expandableButtonContainer: TextView,
    val commentEditText: TextView,
    val manageCommentLabel: RadioButton,
    val savedCommentLabel: RadioButton,
    val savedCommentDivider: Button,
    val thankYouLabel: TextView,
)

/** The info sheet's binding (layout product_info_web_fragment): close, and the container of the info page. */
class ProductInfoSheetBinding(val root: LinearLayout, val closeButton: ImageView, val scrollView: FrameLayout)

/** The info page's binding (layout fragment_webview_sub_configurator_info): its progress and web view. */
class SkuInfoBinding(val root: ConstraintLayout, val progress: NorrifenProgress, val scrollView: WebView, val kind: Int) {
    val webView: WebView get() = scrollView
}

/** Whether the info page has finished loading (set by InfoWebViewClient). */
class ResultHolder {
    @Volatile var loaded = false
}

/** The sheets' show listener: keeps the sheet's behavior for the info page's drag handling. */
class SheetShowListener(val kind: Int, val fragment: BaseBottomSheetDialogFragment) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        fragment.bottomSheetBehavior = (dialog as BottomSheetDialog).behavior
    }
}

private fun SheetFragment.sheetBehavior(): BottomSheetBehavior<*>? {
    val sheet = parentFragment as? BaseBottomSheetDialogFragment ?: return null
    return if (sheet.isBehaviorSet()) sheet.bottomSheetBehavior else null
}

private fun BaseBottomSheetDialogFragment.isBehaviorSet() = runCatching { bottomSheetBehavior }.isSuccess

/**
 * DispatchingTouchListener 4: a touch on the info page holds the sheet still; when it ends with the
 * page at its top, the sheet may be dragged again.
 */
class SheetTouchListener(val kind: Int, val fragment: SheetFragment) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        val behavior = fragment.sheetBehavior() ?: return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> behavior.isDraggable = false
            MotionEvent.ACTION_UP -> if (!fragment.binding.webView.canScrollVertically(-1)) behavior.isDraggable = true
        }
        return false
    }
}

/** ScrollChangeListener 1: the sheet may only be dragged while the info page is scrolled to its top. */
class SheetScrollListener(val kind: Int, val fragment: SheetFragment) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View?, x: Int, y: Int, oldX: Int, oldY: Int) {
        fragment.sheetBehavior()?.isDraggable = !fragment.binding.webView.canScrollVertically(-1)
    }
}

/** The info page's client: the progress shows while a page loads. */
class InfoWebViewClient(val loaded: ResultHolder, val fragment: SheetFragment) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        loaded.loaded = false
        fragment.binding.progress.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        loaded.loaded = true
        fragment.binding.progress.visibility = View.GONE
    }
}

/** Loads each info page address the view model gets into the web view. */
class WebViewSubConfiguratorCoroutine(val fragment: SheetFragment, val loaded: ResultHolder) {
    suspend fun execute() {
        ViewModelProvider(fragment)[WebViewSubConfiguratorInfoViewModel::class.java].pageUrl.collect { url ->
            if (url != null) fragment.binding.webView.loadUrl(url)
        }
    }
}
