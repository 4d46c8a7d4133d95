package com.belretec.messenger.support

// Written for CallbackOverviewFragment's `FragmentOptions(2)` field: nothing reads more of it than
// the kind it is made with.
class FragmentOptions(val kind: Int)
