package com.belretec.messenger.support

/*
 * The chat front page's set-up as SettingsRepository.buildFrontPage makes it (missing from the first
 * commit; written from that call, with the fields it passes).
 */

/** One agent slot of the front page. */
data class AgentProfile(val name: String, val profilePicture: AgentPhotoState)

/** The three agent slots: left, main, right. */
data class AgentList(val first: AgentProfile, val second: AgentProfile, val third: AgentProfile)

/** The front page's greeting. */
data class GreetingText(val title: String, val description: String)

data class AppConfig(val agentList: AgentList, val greetingText: GreetingText, val files: RemoteGreetingFiles)
