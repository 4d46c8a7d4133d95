package com.belretec.messenger.support

import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar

// Written for CallbackOverviewFragment: the views of callback_overview_fragment that it binds by
// hand, in its constructor call's order.
class CallbackOverviewFragmentBinding(
    val root: RelativeLayout,
    val cancelCallbackBtn: Button,
    val commentText: TextView,
    val dateText: TextView,
    val infoHolder: CardView,
    val timeHolder: CardView,
    val timeText: TextView,
    val toolbar: LilToolbar,
    val topicText: TextView
)
