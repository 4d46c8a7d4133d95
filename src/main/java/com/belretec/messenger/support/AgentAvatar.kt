package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.R

// An agent's avatar as the front page binds it into an AgentPhotoView (missing from the first commit;
// written from FrontChatFragment.bindAgentPhoto and AgentPhotoView, their callers).

/** An agent: the [name] shown and its [avatar]. */
data class AgentInfo(val name: String, val avatar: AgentAvatar)

/** What an agent's photo shows. */
sealed class AgentAvatar

/** The agent's photo at [source]. */
data class ImageAvatar(val source: String?) : AgentAvatar()

/** No photo: the agent's [initials]. */
data class InitialsAvatar(val initials: String) : AgentAvatar()

/** The two colours of an agent photo's gradient ring, [start] to [end]. */
data class AvatarColors(val start: Int, val end: Int) {
    companion object {
        /** The colour resources a name's initials are tinted with (AgentPhotoView picks one by the name's hash). */
        @JvmField
        val INITIALIZER: () -> List<Int> = {
            listOf(R.color.dixa_agent_photo_1, R.color.dixa_agent_photo_2, R.color.dixa_agent_photo_3)
        }
    }
}
