/*
 * Handles WebView navigation, page lifecycle and errors for three kinds of host, picked by kind.
 * Kind 0 serves an ArticleDetailsFragment: it opens web links outside the view and clears its
 * loading state when a page commits. Kind 1 serves a CheckoutWebView: it passes chosen links to
 * the bridge listener, sends load-time metrics and page-load events, maps main-frame errors to
 * checkout errors and survives a killed renderer. Any other kind serves a WebActivity and finishes
 * it with a result when the URL contains a payment or authorization marker.
 */
package com.belretec.messenger.support

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.norrifen.app.android.lillydoonamesfinderapp.activities.WebActivity
import java.util.Locale

/**
 * owner must match kind, because every branch casts it; a mismatch throws ClassCastException.
 */
class WebClient2(val kind: Int, val owner: Any) : WebViewClient() {
    fun openExternalUrl(uri: Uri) {
        arrayOf(
            "https://",
            "http://"
        ).any { uri.toString().startsWith(it) }.takeIf { any -> any }?.apply {
            try {
                (owner as ArticleDetailsFragment)
                    .launchIntent(Intent(Intent.ACTION_VIEW, uri))
            } catch (err: Exception) {
                ErrorLogger.log("Failed to open WebView url", err, 2)
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return when(kind) {
            // Every navigation is consumed, so the article view never loads a link itself.
            // request!! throws if the WebView passes a null request.
            0 -> {
                openExternalUrl(request!!.url)

                true
            }
            1 -> {
                // The open_externally value is lowercased and trimmed, so " True " and "1" count,
                // while "yes" or a missing parameter lets the page load in place.
                val opensExternally = request?.url?.let {
                    it.scheme in arrayOf("http", "https") &&
                            request.url.getQueryParameter("open_externally")?.lowercase(Locale.ROOT)?.trim() in arrayOf("true", "1")
                } ?: false
                // mailto and tel URIs are passed on unchanged. Web links are rebuilt from scheme,
                // authority and path without the fragment and without open_externally: a query of
                // a=1&a=2&open_externally=true becomes a=1, because only the first value of each
                // key is copied.
                when {
                    opensExternally || (request?.url?.let {
                        it.scheme == "mailto" || it.scheme == "tel"
                    } ?: false) -> {
                        val target = request!!
                        (owner as CheckoutWebView).bridge.sink.run {
                            listener.onLinkClicked( if (target.url.scheme in arrayOf("http", "https")) {
                                val builder =
                                    Uri.Builder().scheme(target.url.scheme).authority(target.url.authority).path(target.url.path)
                                target.url.queryParameterNames.forEach { key ->
                                    if (key != "open_externally") {
                                        builder.appendQueryParameter(key, target.url.getQueryParameter(key))
                                    }
                                }
                                builder.build()
                            } else {
                                target.url
                            })
                        }
                        // Returning true stops the WebView from loading the URL; the else branch
                        // returns false, so the load goes ahead.
                        true
                    }
                    else -> false
                }
            }
            else -> {
                // A null request turns into the string "null", which matches no marker, so the
                // method returns false.
                val url = request?.url.toString()
                when {
                    // Markers match anywhere in the URL, query included. Success is checked first,
                    // so a URL with both authorization-success and authorization-failure finishes
                    // with RESULT_OK.
                    url.contains("payment-success") || url.contains("payment-modification-success") ||
                            url.contains("authorization-success") -> {
                        (owner as WebActivity).run {
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                        true
                    }
                    url.contains("authorization-failure") || url.contains("payment-modification-error-cancel") -> {
                        (owner as WebActivity).run {
                            setResult(Activity.RESULT_CANCELED)
                            finish()
                        }
                        true
                    }
                    else -> {false}
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Only kind 0 intercepts in this older overload; every other kind gets the default
        // behaviour.
        return when(kind) {
            0 -> {
                val uri = Uri.parse(url)
                openExternalUrl(uri)
                true
            }
            else -> super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when(kind) {
            1 -> {
                super.onPageFinished(view, url)
                CheckoutWebView.finishLoading(owner as CheckoutWebView)
                // The elapsed time since loadStartTime goes out as a histogram: a start at 1000 ms
                // and a finish at 1850 ms sends 850.
                val now = System.currentTimeMillis()
                val perfLoadTime = now - (owner as CheckoutWebView).loadStartTime
                (owner as CheckoutWebView).bridge.sendMessage(
                    view,
                    MetricEvent(
                        Metric(
                            perfLoadTime,
                            MetricType.histogram
                        )
                    )
                )

                // onPageStarted sends the same event type with 1 instead of 0.
                EventSink.dispatch(PageLoadEvent((owner as CheckoutWebView).bridge.sink, 0))
            }
            else -> {
                super.onPageFinished(view, url)
            }
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        when(kind) {
            1 -> {
                super.onReceivedError(view, request, error)

                // A null error is not reported.
                if (error != null) {
                    reportCheckoutError(
                        request,
                        error.errorCode,
                        error.description.toString()
                    )
                }
            }
            else -> {
                super.onReceivedError(view, request, error)
            }
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        when(kind) {
            1 -> {
                super.onReceivedHttpError(view, request, errorResponse)

                if (errorResponse != null) {
                    val statusCode = errorResponse.statusCode
                    val reasonPhrase = errorResponse.reasonPhrase

                    // Inform about the error.
                    reportCheckoutError(request, statusCode, reasonPhrase)
                }
            }
            else -> {
                super.onReceivedHttpError(view, request, errorResponse)
            }
        }
    }

    fun reportCheckoutError(
        request: WebResourceRequest?,
        errorCode: Int,
        description: String
    ) {
        // Only main-frame failures are reported, so a failing image or iframe inside the checkout
        // raises no checkout error.
        if (request != null && request.isForMainFrame) {
            // Create different checkout errors depending on the error code from the WebView.

            val checkoutError = when (errorCode) {
                404 -> NotFoundCheckoutError(
                    "The checkout URL provided has resulted in an error. The store is still using checkout.liquid, " +
                            "whereas the checkout SDK only supports checkout with extensibility."
                )
                410 -> GoneCheckoutError(
                    "Checkout is no longer available with the provided token. Please generate a new checkout URL"
                )
                500 -> InternalCheckoutError(
                    "Checkout is currently unavailable due to an internal error"
                )
                else -> UnknownCheckoutError(
                    description
                )
            }

            EventSink.dispatch(PendingCall((owner as CheckoutWebView).bridge.sink, 14, checkoutError))
        }
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        return when(kind) {
            1 -> {
                // On API 26 and up, when the system killed the renderer instead of it crashing,
                // the WebView is removed from its parent and true keeps the app alive. A crash, or
                // an older API, returns false, and then the system kills the app.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (detail?.didCrash() == false) {
                        val parentView: ViewGroup = view?.parent as ViewGroup
                        parentView.removeView(view)
                        return true
                    }
                }

                return false
            }
            else -> super.onRenderProcessGone(view, detail)
        }
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        when(kind) {
            0 -> {
                (owner as ArticleDetailsFragment).run {
                    // The article's loading indicator is cleared when the new page is about to be
                    // drawn, with no error shown.
                    setLoadingState(loading = false, showError = false)
                }
            }
            else -> {}
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when(kind) {
            1 -> {
                super.onPageStarted(view, url, favicon)
                // The page-start event goes out after super runs, and only for kind 1.
                EventSink.dispatch(PageLoadEvent((owner as CheckoutWebView).bridge.sink, 1))
            }
            else -> {
                super.onPageStarted(view, url, favicon)
            }
        }
    }
}
