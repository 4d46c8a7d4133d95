package com.belretec.messenger.support

import java.time.OffsetDateTime
import java.text.SimpleDateFormat
import java.time.format.DateTimeParseException
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Written for the build: the class was missing. It holds only what the app models call
 * (data/model/subscriptionconfigurator/Bridge*Object.kt) and convertDate (the photo-steps
 * reminder); its other callers use further members
 * that are not written here.
 */
object DateFormatter {

    /**
     * An ISO-8601 date-time with offset, as the shop backend sends it (e.g.
     * "2024-05-01T10:00:00+02:00"), in epoch seconds, the unit that the delivery dates are read in
     * (SubscriptionWidgetUpdater multiplies them by 1000). Null when the text is not such a date.
     */
    @JvmStatic
    fun parseTimestamp(timestamp: String): Long? =
        try {
            OffsetDateTime.parse(timestamp).toEpochSecond()
        } catch (e: DateTimeParseException) {
            null
        }

    /** [timestamp] (as [parseTimestamp] reads it) in epoch seconds, 0 when it is no such date (the midnight-madness end time). */
    @JvmStatic
    fun toEpochSeconds(timestamp: String): Long = parseTimestamp(timestamp) ?: 0L

    /**
     * The local time [date] as UTC: the returned Date, formatted in the default time zone, shows
     * the UTC wall-clock time of [date] (a reminder set at 12:00 in UTC+1 is sent as 11:00:00).
     */
    @JvmStatic
    fun convertDate(date: Date): Date = Date(date.time - TimeZone.getDefault().getOffset(date.time))

    /** The reverse of [convertDate]: a UTC time (as the reminder keeps it) back to local time. */
    @JvmStatic
    fun normalize(date: Date): Date = Date(date.time + TimeZone.getDefault().getOffset(date.time))

    /**
     * [millis] as a day (dd.MM.yyyy), with the time when [withTime] (the subscription widget's
     * dates; its callers' trailing Kotlin default mask is dropped).
     */
    @JvmStatic
    fun formatDate(millis: Long, withTime: Boolean): String =
        SimpleDateFormat(if (withTime) "dd.MM.yyyy HH:mm" else "dd.MM.yyyy", Locale.getDefault()).format(Date(millis))
}
