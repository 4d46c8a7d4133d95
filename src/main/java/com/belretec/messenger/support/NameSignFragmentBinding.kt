package com.belretec.messenger.support

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

// Written (not in the first commit): the views of the name sign's start screen (fragment_name_sign)
// that NameSignFragment keeps. The fragment builds it under the name ViewBindingHolder, in a form
// (root, image, button, toolbar, 17) that the tree's ViewBindingHolder does not have.
class NameSignFragmentBinding(
    val root: ConstraintLayout,
    val image: View,
    val button: View,
    val toolbar: View,
    val variant: Int,
)
