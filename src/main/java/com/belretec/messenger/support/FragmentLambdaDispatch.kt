package com.belretec.messenger.support

// Written (not in the first commit) for the one case a built screen uses: 18, the name sign start
// screen's close icon outside HomeActivity, which closes its host.
class FragmentLambdaDispatch(private val type: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        when (type) {
            18 -> (target as NameSignFragment).requireActivity().finish()
        }
    }
}
