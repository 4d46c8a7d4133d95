package com.belretec.messenger.support

// Written from NpsSurveyFragment's calls: the five smileys of the survey sheet and the
// score (0 to 10, as the NPS answers are sent) that each stands for.
enum class NpsSurveySmileys(val sliderValue: Int) {
    SPARKLINGHEART(10),
    SMILING(8),
    NEUTRAL(6),
    SAD(3),
    THUMPSDOWN(0),
}
