/*
 * Forwards values to a downstream writer according to the EditText mode: mode 0 passes only
 * Conversational items whose id equals HttpTransactionUiState, any other mode except 1 passes only
 * events whose messageId equals it, and mode 1 forwards every value after rewrapping it.
 */
package com.belretec.messenger.support

// Passes values on to the downstream collector; EditText selects how a value is matched against the tag.
class TagFilter(
    val downstream: OutputWriterFlusher,
    val HttpTransactionUiState: String, val EditText: Int
) : OutputWriterFlusher {
    override suspend fun emit(value: Any?) {
        when (EditText) {
            0 -> {
                val vm = value as IdentifiedLabel
                if (vm is Conversational && vm.id == HttpTransactionUiState) {
                    downstream.emit(value)
                }
            }
            1 -> {
                val wrapper = value as FlowWrapper2
                // Mode 1 never filters; it nests the incoming flow and transform in new wrappers
                // and pairs them with the stored string.
                val v = SuggestedArticleMapping(2, null)
                val outer = FlowWrapper3(wrapper.flow, v, 2)
                val inner = FlowWrapper2(outer, wrapper.transform)
                downstream.emit(KeyValuePair(inner, HttpTransactionUiState))
            }
            else -> if ((value as MessageSentEvent).messageId == HttpTransactionUiState) {
                downstream.emit(value)
            }
        }
    }
}
