package com.belretec.messenger.support

// Written: the holder that sheets and screens keep as a field (`ListenerList(2)`), missing
// from the tree; its callers read nothing from it but the kind and the target they give.
class ListenerList(val kind: Int, val target: Any? = null)
