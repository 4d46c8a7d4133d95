package com.belretec.messenger.support

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.legaltexts.LegalTextType

/*
 * Written for BbBlockedFragment (the baby buddies' blocked-profile notice; nothing opens it): the
 * pieces it calls that are in no file (the fragment imports the binding by the name it uses).
 */

/** The fragment's binding (ExpandedItemBinding's type 3, layout fragment_bb_blocked): the description and the toolbar. */
class BbBlockedBinding(val rootView: ConstraintLayout, val closeButton: Any, val scrollView: Any, val bindingType: Int)

/** Kind 0: the description's terms link opens the baby buddies' terms; kind 1: the toolbar's back closes the screen. */
class BbBlockedActions(val fragment: BbBlockedFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (fragment.requireActivity() as BaseNavigationActivity).startModularScreen(LegalTextScreen(LegalTextType.TERMS_BB), null)
            else -> fragment.requireActivity().onBackPressed()
        }
    }
}
