package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CookieResponse
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.web.WebViewViewModel

/**
 * Written from WebViewFragment's calls: the result (kind 0) and the failure (kind 1) of the cookie
 * request. The cookies go out on pageEvent; without them the page loads on cookieEvent. Either way
 * the loading ends.
 */
class CookieResultHandler(private val viewModel: WebViewViewModel, private val kind: Int) {
    operator fun invoke(result: Any?) {
        viewModel.loading.updateValue(Event(false))
        val cookies = (result as? CookieResponse)?.data
        if (kind == 0 && cookies != null) viewModel.pageEvent.updateValue(Event(cookies))
        else viewModel.cookieEvent.updateValue(Event(true))
    }
}
