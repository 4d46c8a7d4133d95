/*
 * Checks MessageCrypto's round trip: a text encrypted with a key from buildHash comes back only
 * with that same key, and input that is not a cipher decrypts to an empty string instead of
 * throwing.
 */
package com.belretec.messenger.support

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageCryptoTest {

    @Test
    fun aMessageEncryptedWithAConversationKeyDecryptsWithTheSameKeyOnly() {
        // The push receiver's key for sender 7, receiver 12 in conversation 3.
        val key = MessageCrypto.buildHash("712", "12", "3", "127")
        val encrypted = MessageCrypto.encryptString("Hallo Anna", key)
        // The cipher text must not be empty.
        assertNotEquals("", encrypted)
        assertEquals("Hallo Anna", MessageCrypto.decryptString(encrypted, key))
        // Swapping buildHash's first and fourth arguments gives a different key, under which the
        // original text does not come back.
        assertNotEquals("Hallo Anna", MessageCrypto.decryptString(encrypted, MessageCrypto.buildHash("127", "12", "3", "712")))
    }

    @Test
    fun aTextThatIsNoCipherDecryptsToEmpty() {
        assertEquals("", MessageCrypto.decryptString("not base64 !", MessageCrypto.buildHash("1", "2", "3", "4")))
    }
}
