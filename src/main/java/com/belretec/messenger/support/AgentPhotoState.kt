package com.belretec.messenger.support

/**
 * How an agent's photo shows (missing from the first commit; written from SettingsRepository's
 * front page, which gives each agent slot either a photo address or a placeholder drawable, and
 * MessengerListItem, which tells the two apart).
 */
sealed class AgentPhotoState

/** The agent's photo at [url]. */
data class AssignedAgentPhotoState(val url: String) : AgentPhotoState()

/** No photo: the [placeholder] drawable shows instead. */
data class UnassignedAgentPhotoState(val placeholder: Int) : AgentPhotoState()
