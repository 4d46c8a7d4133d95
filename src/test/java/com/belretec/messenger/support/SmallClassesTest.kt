/*
 * Checks small value classes directly: the exact text their toString builds, the load type for
 * which PresentedCounts has no count, and that DisplayCutoutWrapper instances with no cutout count
 * as equal in a set.
 */
package com.belretec.messenger.support

import org.junit.Assert.assertEquals
import org.junit.Test

/** The small classes brought into the build: their toString tails and rules. */
class SmallClassesTest {

    @Test
    fun toStringTailsCloseTheText() {
        assertEquals("Header{name='Accept', value='text/html'}", Header("Accept", "text/html").toString())
        // The first two values stand alone, and the last two are joined by an "x", giving "30x40".
        assertEquals("{1, 2, 30x40}", Margins(1, 2, 30, 40).toString())
        assertEquals(
            "EventStoreConfig{maxStorageSizeInBytes=10, loadBatchSize=2, criticalSectionEnterTimeoutMs=3, " +
                "eventCleanUpAge=4, maxBlobByteSizePerRow=5}",
            EventStoreConfig(10, 2, 3, 4, 5).toString()
        )
    }

    @Test(expected = IllegalArgumentException::class)
    fun refreshHasNoPresentedCount() {
        // An anonymous subclass built with 1 and 2 as the prepend and append counts that the next
        // two lines read back.
        val counts = object : PresentedCounts(1, 2, 0, 0) {}
        assertEquals(1, counts.getPresentedItemCount(LoadType.PREPEND))
        assertEquals(2, counts.getPresentedItemCount(LoadType.APPEND))
        // REFRESH has no count of its own and must throw the exception the test expects; the
        // prepend and append checks run first, so a failure in them fails the test differently.
        counts.getPresentedItemCount(LoadType.REFRESH)
    }

    @Test
    fun cutoutWrapperWithoutCutoutGoesInAHashSet() {
        // Two wrappers of null must be equal and hash alike, so the set keeps one of them.
        assertEquals(1, hashSetOf(DisplayCutoutWrapper(null), DisplayCutoutWrapper(null)).size)
    }
}
