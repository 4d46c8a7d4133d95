/*
 * Shows a web page in a `WebView` that is bound by hand from the inflated layout. The binding is
 * created in `onCreateView`, which runs before `onViewCreated` and `onActivityCreated`, so both of
 * those can read it. `onActivityCreated` starts a cookie request through the view model, observes
 * the page, cookie and loading events, and wires the back, forward and reload buttons.
 * `onViewCreated` shows a titled toolbar only when a "title" argument is present.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.web.WebViewViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import com.belretec.messenger.support.AddEmojiBinding as LayoutBinding2

/**
 * Shows a web page, optionally with the auth headers and a titled toolbar.
 */
public class WebViewFragment : HiltFragmentVariant() {
  /**
   * Assigned only in `onCreateView`; reading it before then throws, because it is a lateinit
   * property.
   */
  public lateinit var binding: LayoutBinding2

  public val viewModel: WebViewViewModel by viewModels()

  /**
   * Adds the Authorization bearer header and the language header only when the arguments exist and
   * "addHeaders" is true. Otherwise the URL is loaded with no extra headers.
   */
  public fun loadUrlWithHeaders(webView: WebView, urlToLoad: String) {
    val bundle: Bundle? = arguments
    if (bundle != null && bundle.getBoolean("addHeaders", false)) {
      webView.loadUrl(urlToLoad, mapOf("Authorization" to "Bearer " + getAccessToken(),
          "language" to LanguageUtils.getDefaultLanguage()))
    } else {
      webView.loadUrl(urlToLoad)
    }
  }

  public override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    val viewModelVar: WebViewViewModel = viewModel
    // Loading is set to true before the cookie request starts, so the progress view is visible
    // while it runs.
    viewModelVar.loading.updateValue(Event(true))
    // The same handler type is built twice: the one with 0 receives the loaded value and the one
    // with 1 receives the error.
    val cookieLoaded = CookieResultHandler(viewModelVar, 0)
    val cookieFailed = CookieResultHandler(viewModelVar, 1)
    // The request runs on the IO scheduler and its result is delivered on the main thread. The
    // subscription is stored in the view model's disposables.
    viewModelVar.disposables.add(
        viewModelVar.repository.api.getCookie()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { cookieLoaded(it) }, Consumer { cookieFailed(it) })
    )
    // `pageStarted` starts as true and `fetchedCookie` keeps its default of false. The client gets
    // the ref objects themselves, so it shares these two flags.
    val pageStarted = Ref.BooleanRef()
    pageStarted.element = true
    val fetchedCookie = Ref.BooleanRef()
    val webClient = WebClient(pageStarted, fetchedCookie, this)
    (binding.bodyView as WebView).setDownloadListener(DownloadListenerImpl(this))
    // Both event streams feed the same client and differ only in the kind argument. They are tied
    // to the view lifecycle, so they stop with the view.
    viewModel.pageEvent.observe(viewLifecycleOwner, WebViewObserver(this, webClient, 0))
    viewModel.cookieEvent.observe(viewLifecycleOwner, WebViewObserver(this, webClient, 1))
    // `peekContent` reads the flag for the progress view: true shows it and false removes it from
    // the layout with `GONE`.
    viewModel.loading.observe(viewLifecycleOwner) { (binding.actionView as ProgressBar).visibility = if (it.peekContent()) View.VISIBLE else View.GONE }
    val navigateBack: ImageView = binding.imageView as ImageView
    // The back, forward and reload buttons all act on the single web view held by the binding.
    navigateBack.setOnClickListener {
      val webView: WebView = binding.bodyView as WebView
      webView.goBack()
    }
    val navigateForward: ImageView = binding.secondaryView as ImageView
    navigateForward.setOnClickListener {
      val webView: WebView = binding.bodyView as WebView
      webView.goForward()
    }
    val refreshIcon: ImageView = binding.headerView as ImageView
    refreshIcon.setOnClickListener {
      val webView: WebView = binding.bodyView as WebView
      webView.reload()
    }
  }

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    // `attachToRoot` is false, so the container adds the view itself.
    val root: View = inflater.inflate(R.layout.web_view_fragment, container, false)
    // Binds the child views, failing with the id of the first one that is missing
    var id: Int = R.id.buttonsHolder
    // Each successful lookup moves `id` on to the next view, so the exception names the first view
    // that is missing. For example, if navigateForward is absent, the message ends with that
    // view's resource name. The root must be a `RelativeLayout` for the cast to succeed.
    if (ViewBindings.findChildViewById<RelativeLayout>(root, R.id.buttonsHolder) != null) {
      id = R.id.navigateBack
      val navigateBack = ViewBindings.findChildViewById<ImageView>(root, R.id.navigateBack)
      if (navigateBack != null) {
        id = R.id.navigateForward
        val navigateForward = ViewBindings.findChildViewById<ImageView>(root, R.id.navigateForward)
        if (navigateForward != null) {
          id = R.id.refreshIcon
          val refreshIcon = ViewBindings.findChildViewById<ImageView>(root, R.id.refreshIcon)
          if (refreshIcon != null) {
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<LilToolbar>(root, R.id.toolbar)
            if (toolbar != null) {
              id = R.id.webView
              val webView = ViewBindings.findChildViewById<WebView>(root, R.id.webView)
              if (webView != null) {
                id = R.id.webViewProgress
                val webViewProgress = ViewBindings.findChildViewById<ProgressBar>(root, R.id.webViewProgress)
                if (webViewProgress != null) {
                  val layout: RelativeLayout = root as RelativeLayout
                  binding = LayoutBinding2(layout, navigateBack, navigateForward, refreshIcon, toolbar, webView,
                      webViewProgress)
                  return layout
                }
              }
            }
          }
        }
      }
    }
    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
  }

  public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The toolbar is shown and titled only when a non-null "title" argument exists. Otherwise its
    // visibility stays as the layout sets it.
    val bundle: Bundle? = arguments
    if (bundle != null) {
      val titleToLoad: String? = bundle.getString("title")
      if (titleToLoad != null) {
        val toolbar: LilToolbar = binding.footerView as LilToolbar
        toolbar.setVisibility(View.VISIBLE)
        toolbar.setTitle(titleToLoad)
        toolbar.setRightClickListener(WebViewFragmentAction(this, 0))
      }
    }
  }
}
