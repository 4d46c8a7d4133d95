/*
 * Checks that disposables added to a BaseViewModel subclass are disposed once the ViewModelStore
 * holding the view model is cleared.
 */
package com.belretec.messenger.support

import androidx.lifecycle.ViewModelStore
import io.reactivex.rxjava3.disposables.Disposable
import org.junit.Assert.assertTrue
import org.junit.Test

class BaseViewModelTest {

    private class ScreenViewModel : BaseViewModel()

    @Test
    fun subscriptionsAreDisposedWhenTheViewModelIsCleared() {
        val store = ViewModelStore()
        val viewModel = ScreenViewModel()
        store.put("screen", viewModel)
        val subscription = Disposable.empty()
        viewModel.disposables.add(subscription)

        /**
         * No call is made on the view model itself; clearing the store must be enough to dispose
         * the subscription.
         */
        store.clear()

        assertTrue(subscription.isDisposed)
    }
}
