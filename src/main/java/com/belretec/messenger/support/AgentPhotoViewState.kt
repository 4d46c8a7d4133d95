package com.belretec.messenger.support

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

// AgentPhotoView's states and binding (missing from the first commit; written from AgentPhotoView,
// their caller; the tree's support.ViewState and MultiLayoutBinding are other classes).

/** What an agent photo shows around the photo. */
sealed interface AgentPhotoViewState

/** Nothing around the photo (IDLE), the status icon (FAILED), or the status icon tinted orange (LOADING). */
enum class SimpleViewState : AgentPhotoViewState { IDLE, LOADING, FAILED }

/** An assigned agent: a gradient ring from [colorStart] to [colorEnd]. */
data class AssignedViewState(val colorStart: Int, val colorEnd: Int) : AgentPhotoViewState

/** No agent yet: the unassigned ring from [colorStart] to [colorEnd]. */
data class UnassignedViewState(val colorStart: Int, val colorEnd: Int) : AgentPhotoViewState

/** The views of dixa_agent_photo_layout. */
class AgentPhotoLayoutBinding(
    val root: ConstraintLayout,
    val gradientBackground: View,
    val container: View,
    val statusIcon: View,
    val initials: TextView,
    @Suppress("UNUSED_PARAMETER") variant: Int,
)
