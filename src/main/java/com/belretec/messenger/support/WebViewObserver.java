/*
 * Reacts to an Event by preparing the fragment's WebView and loading a page into it. kind 0
 * expects CookieData content and installs a session cookie and a remember-me cookie before
 * loading; any other kind expects Boolean content and loads without touching cookies. In both,
 * null content does nothing; otherwise JavaScript is enabled, the "url" argument is loaded as an
 * address or, when "isContent" is true, as inline HTML, a missing address falls back to one built
 * from a string resource, and the given WebClient is attached last.
 */
package com.belretec.messenger.support;

import android.os.BaseBundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.Observer;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CookieData;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewObserver implements Observer {
    /**
     * Chooses the branch in onChanged: 0 for cookie events, any other value for Boolean events.
     */
    public final int kind;
    public final WebViewFragment fragment;
    public final WebClient client;

    public WebViewObserver(WebViewFragment webViewFragment, WebClient webClient, int i) {
        this.kind = i;
        this.fragment = webViewFragment;
        this.client = webClient;
    }

    @Override
    public final void onChanged(Object obj) {
        String content;
        String pageUrl;
        int i = this.kind;
        // The content is read with peekContent and cast to CookieData or Boolean, so the observed
        // source must emit the type that matches this kind.
        Event event = (Event) obj;
        switch (i) {
            case 0: {
                WebViewFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                WebClient webViewClient = this.client;
                Intrinsics.checkNotNullParameter(webViewClient, "$webViewClient");
                CookieData cookieData = (CookieData) event.peekContent();
                // A null payload returns without touching the WebView.
                if (cookieData != null) {
                    AddEmojiBinding binding = fragment.binding;
                    // An unset binding raises UninitializedPropertyAccessException and the
                    // following throw is never reached; the same check precedes every later use of
                    // binding.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    WebView webView = (WebView) binding.bodyView;
                    WebSettings settings = webView.getSettings();
                    Intrinsics.checkNotNullExpressionValue(settings, "getSettings(...)");
                    // JavaScript is enabled on every non-null event, before any page is loaded.
                    settings.setJavaScriptEnabled(true);
                    CookieManager instance = CookieManager.getInstance();
                    // Cookie acceptance is switched on before the cookies are written and the page
                    // loads.
                    instance.setAcceptCookie(true);
                    // Each cookie is written only when present, with a Domain attribute; a missing
                    // value writes nothing, leaving any cookie already stored under that name as
                    // it was.
                    if (cookieData.getCookie() != null) {
                        instance.setCookie("https://www.babyshop.example", "PHPSESSID=" + cookieData.getCookie() + "; Domain=www.babyshop.example");
                    }
                    if (cookieData.getAPP_REMEMBER_ME() != null) {
                        instance.setCookie("https://www.babyshop.example", "APP_REMEMBER_ME=" + cookieData.getAPP_REMEMBER_ME() + "; Domain=www.babyshop.example");
                    }
                    BaseBundle bundle = fragment.getArguments();
                    // getArguments may be null, in which case url is null and the default address
                    // is used.
                    String url = bundle != null ? bundle.getString("url") : null;
                    // The default address is the string resource formatted with the site's base
                    // URL as its argument.
                    String defaultUrl = fragment.requireContext().getString(R.string.norrifen_app_url_lep_subscription, "https://www.babyshop.example");
                    Intrinsics.checkNotNullExpressionValue(defaultUrl, "getString(...)");
                    // Only null counts as missing here: an empty url string is still passed to
                    // loadUrlWithHeaders, whereas the Boolean branch sends an empty string to the
                    // default address.
                    if (url != null) {
                        bundle = fragment.getArguments();
                        // With "isContent" true, url holds HTML markup rather than an address and
                        // is rendered directly through loadData as UTF-8 text/html.
                        if (bundle == null || !bundle.getBoolean("isContent")) {
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            webView = (WebView) binding.bodyView;
                            Intrinsics.checkNotNullExpressionValue(webView, "webView");
                            fragment.loadUrlWithHeaders(webView, url);
                        } else {
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((WebView) binding.bodyView).loadData(url, "text/html; charset=utf-8", "UTF-8");
                        }
                    } else {
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        webView = (WebView) binding.bodyView;
                        Intrinsics.checkNotNullExpressionValue(webView, "webView");
                        fragment.loadUrlWithHeaders(webView, defaultUrl);
                    }
                    // The client is attached after the load call in every path.
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((WebView) binding.bodyView).setWebViewClient(webViewClient);
                    return;
                }
                return;
            }
            // Same flow as kind 0 except that no cookies are set and the url check uses
            // TextUtils.isEmpty.
            default: {
                WebViewFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                WebClient webViewClient = this.client;
                Intrinsics.checkNotNullParameter(webViewClient, "$webViewClient");
                // Only null versus non-null matters here, so a false payload loads the page just
                // as true does.
                Boolean bool = (Boolean) event.peekContent();
                if (bool != null) {
                    AddEmojiBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    WebView webView = (WebView) binding.bodyView;
                    WebSettings settings = webView.getSettings();
                    Intrinsics.checkNotNullExpressionValue(settings, "getSettings(...)");
                    settings.setJavaScriptEnabled(true);
                    BaseBundle bundle = fragment.getArguments();
                    String url = bundle != null ? bundle.getString("url") : null;
                    String defaultUrl = fragment.requireContext().getString(R.string.norrifen_app_url_lep_subscription, "https://www.babyshop.example");
                    Intrinsics.checkNotNullExpressionValue(defaultUrl, "getString(...)");
                    // Example: url "" or null loads the default address; "<p>Hi</p>" with
                    // isContent true is rendered as HTML; any other non-empty url goes through
                    // loadUrlWithHeaders.
                    if (TextUtils.isEmpty(url)) {
                        binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        webView = (WebView) binding.bodyView;
                        Intrinsics.checkNotNullExpressionValue(webView, "webView");
                        fragment.loadUrlWithHeaders(webView, defaultUrl);
                    } else {
                        bundle = fragment.getArguments();
                        // Missing arguments, or isContent false, mean url is a web address.
                        if (bundle == null || !bundle.getBoolean("isContent")) {
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            webView = (WebView) binding.bodyView;
                            Intrinsics.checkNotNullExpressionValue(webView, "webView");
                            if (url == null) {
                                pageUrl = "";
                            } else {
                                pageUrl = url;
                            }
                            fragment.loadUrlWithHeaders(webView, pageUrl);
                        } else {
                            binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            webView = (WebView) binding.bodyView;
                            if (url == null) {
                                content = "";
                            } else {
                                content = url;
                            }
                            webView.loadData(content, "text/html; charset=utf-8", "UTF-8");
                        }
                    }
                    // Attached last, after the load call, as in kind 0.
                    binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((WebView) binding.bodyView).setWebViewClient(webViewClient);
                    return;
                }
                return;
            }
        }
    }
}
