package com.belretec.messenger.support

// Written from NpsSurveyFragment's calls: what the smiley survey's view model answers (the
// smiley was sent, or sending failed), and, nested, what it is told (a pressed smiley's score).
sealed class NpsSurveyEmojiEvent {
    data class NpsSurveyPressedSmiley(val score: Int)
    data class SmileySelected(val score: Int) : NpsSurveyEmojiEvent()
    object Error : NpsSurveyEmojiEvent()
}
