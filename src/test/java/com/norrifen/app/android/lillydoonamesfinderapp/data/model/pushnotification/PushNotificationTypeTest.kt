/*
 * Checks how push payloads become PushNotificationType values, both from a numeric type code on a
 * string and from an intent's extras. Arguments travel as JSON text under a prefixed key, and each
 * type reads its own fields from that JSON.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.pushnotification

import android.content.Intent
import android.os.Bundle
import com.belretec.messenger.support.InnovationClubScreens
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.pushnotification.PushNotificationType.Companion.getNotificationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushNotificationTypeTest {

    /**
     * Both the type key and the arguments key below carry this prefix.
     */
    private val prefix = "com.norrifen.app.android.lillydoonamesfinderapp.util."

    @Test
    fun typeCodesPickTheTypeAndReadTheirArguments() {
        // Code 29 is the innovation club type with no screen; code 31 is the same type with the
        // feedback screen.
        assertNull(("29".getPushNotificationType() as PushNotificationType.InnovationClub).screen)
        assertEquals(
            InnovationClubScreens.FEEDBACK,
            ("31".getPushNotificationType() as PushNotificationType.InnovationClub).screen
        )
        val args = Bundle().apply { putString(prefix + "NOTIFICATION_ARGS", """{"album_id": 12}""") }
        // album_id is a JSON number, yet albumId comes back as the string "12".
        assertEquals("12", ("24".getPushNotificationType(args) as PushNotificationType.PhotoSteps).albumId)
        // Code 0 maps to no type and gives null.
        assertNull("0".getPushNotificationType())
    }

    @Test
    fun chatMessageIsReadFromItsJsonArguments() {
        val intent = Intent()
            .putExtra(prefix + "NOTIFICATION_TYPE", "FAMILY_NEW_MESSAGE")
            .putExtra(prefix + "NOTIFICATION_ARGS", """{"from_name": "Lea", "conversation_id": 7, "from_id": "42"}""")

        val message = intent.getNotificationType() as PushNotificationType.BBNewMessage

        assertEquals("Lea", message.name)
        // conversation_id and from_id are read as Ints, from_id even though it arrives as the
        // string "42"; the absent image field gives null.
        assertEquals(7, message.conversationId)
        assertEquals(42, message.fromId)
        assertNull(message.image)
    }
}
