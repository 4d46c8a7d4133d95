/*
 * Renders every state the view model's state flow emits, suspending while it collects.
 */
package com.belretec.messenger.support

import com.belretec.messenger.support.ViewModelHolder

suspend fun ViewModelHolder.refreshState() {
  viewModel().state.collect { state ->
    render(state)
  }
}
