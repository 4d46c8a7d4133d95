package com.belretec.messenger.support

// Written for the build: why a profile is reported; value is sent as the report's "context" part
// (a preset reason or the user's own text).
class ReportContext(val value: String)
