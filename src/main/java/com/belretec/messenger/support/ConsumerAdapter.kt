package com.belretec.messenger.support

import io.reactivex.rxjava3.functions.Consumer

// Written (missing from the tree): the Rx consumer that the screens hand a Single's result or error
// through (`ConsumerAdapter(n, handler)`), passing each value to the function it wraps. The number
// only tells the call sites apart.
class ConsumerAdapter(val kind: Int, val action: (Any?) -> Any?) : Consumer<Any> {
    override fun accept(value: Any) {
        action(value)
    }
}
