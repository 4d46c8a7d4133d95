/*
 * Checks that an Event hands out its content once through getContentIfNotHandled, while
 * peekContent still returns it afterwards.
 */
package com.belretec.messenger.support

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class EventTest {

    @Test
    fun contentIsHandedOutOnceButAlwaysPeekable() {
        val event = Event(true)

        assertEquals(true, event.getContentIfNotHandled())
        assertNull(event.getContentIfNotHandled())
        assertEquals(true, event.peekContent())
    }
}
