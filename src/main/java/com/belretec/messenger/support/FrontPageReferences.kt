package com.belretec.messenger.support

// The front page's references to its handlers, as the compiler makes `fragment::handleUiState` (missing
// from the first commit; written from FrontChatFragment, which passes them to collectFlow): each calls
// the handler on its receiver; arity, owner, name, signature and flags only describe it.

internal class HandleUiStateReference(
    @Suppress("UNUSED_PARAMETER") arity: Int, private val receiver: FrontChatFragment, @Suppress("UNUSED_PARAMETER") owner: Class<*>, @Suppress("UNUSED_PARAMETER") name: String, @Suppress("UNUSED_PARAMETER") signature: String, @Suppress("UNUSED_PARAMETER") flags: Int,
    @Suppress("UNUSED_PARAMETER") unused: Int,
) : (FrontPageUiState) -> FragmentFrontPageBinding {
    override fun invoke(state: FrontPageUiState): FragmentFrontPageBinding = receiver.handleUiState(state)
}

internal class ShowConnectionStateReference(
    @Suppress("UNUSED_PARAMETER") arity: Int, private val receiver: FrontChatFragment, @Suppress("UNUSED_PARAMETER") owner: Class<*>, @Suppress("UNUSED_PARAMETER") name: String, @Suppress("UNUSED_PARAMETER") signature: String, @Suppress("UNUSED_PARAMETER") flags: Int,
    @Suppress("UNUSED_PARAMETER") unused: Int,
) : (RequestState) -> Unit {
    override fun invoke(state: RequestState) = receiver.showConnectionState(state)
}
