package com.belretec.messenger.support

// Written for the build: why a profile is reported; value is sent as the report's "context" part
// (a preset reason or the user's own text). The report dialog (ReportBBProfileFragment, where it is
// named ReportReason) offers three presets, after its radio buttons: messages, picture, text.
class ReportContext(val value: String) {
    companion object {
        @JvmField val FIRST_PRESET = ReportContext("messages")
        @JvmField val SECOND_PRESET = ReportContext("picture")
        @JvmField val THIRD_PRESET = ReportContext("text")
    }
}
