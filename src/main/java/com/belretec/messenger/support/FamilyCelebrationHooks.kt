package com.belretec.messenger.support

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/*
 * Written for FamilyCelebrationFragment (the new match's celebration, which the family game opens): its binding,
 * in no file, with the views it uses (layout fragment_family_celebration).
 */
class FragmentFamilyCelebrationBinding(
    val root: View,
    val userImage: ImageView,
    val title: TextView,
    val description: TextView,
    val keepLooking: View,
    val sendMessage: View,
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentFamilyCelebrationBinding(
            view, view.findViewById(com.norrifen.app.android.lillydoonamesfinderapp.R.id.userImage),
            view.findViewById(com.norrifen.app.android.lillydoonamesfinderapp.R.id.title),
            view.findViewById(com.norrifen.app.android.lillydoonamesfinderapp.R.id.description),
            view.findViewById(com.norrifen.app.android.lillydoonamesfinderapp.R.id.keepLooking),
            view.findViewById(com.norrifen.app.android.lillydoonamesfinderapp.R.id.sendMessage),
        )
    }
}
