package com.belretec.messenger.support

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

suspend fun SheetFragment.observePageUrl(
    cont: CancellableContinuation<List<Pair<String, String>>>
) {
    // The first emitted list of pairs resumes the suspended caller, and collect keeps waiting for
    // further emissions.
    viewModel
        .pageUrl.collect {
            if (cont.isActive) cont.resume(it)
        }
}
