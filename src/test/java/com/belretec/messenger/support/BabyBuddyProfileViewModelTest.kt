/*
 * Tests the baby-buddy profile view model directly. The tests fill its photo slots through a cast
 * view and read the one-shot events it publishes. The next photo id comes from the largest id in
 * the slots. Removing the selected photo queues its id for deletion only if the photo has a URL.
 * checkValidity publishes whether a request with a name, a place and a photo may be saved.
 */
package com.belretec.messenger.support

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The baby-buddy profile form: photo ids, removing a photo, and when the profile may be saved. */
@RunWith(RobolectricTestRunner::class)
class BabyBuddyProfileViewModelTest {

    /**
     * Builds a photo with only an id and an optional URL; every other constructor argument is
     * null.
     */
    private fun photo(id: Int, url: String? = null) = PhotoBundle(id, null, null, null, url)

    /**
     * Casts photoSlots to a mutable ArrayList so the tests can seed slots directly; the cast is
     * unchecked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    private val BabyBuddyProfileViewModel.slots get() = photoSlots as ArrayList<PhotoBundle?>

    @Test
    fun theNextPhotoIdFollowsTheLargest() {
        val viewModel = BabyBuddyProfileViewModel()
        // With no slots the next id is 1. With ids 3 and 7 it is 7 + 1 = 8, so ids follow the
        // largest id, not the count of slots.
        assertEquals(1, viewModel.nextPhotoId())
        viewModel.slots.addAll(listOf(photo(3), photo(7)))
        assertEquals(8, viewModel.nextPhotoId())
    }

    @Test
    fun removingAnUploadedPhotoQueuesItsIdForDeletion() {
        val viewModel = BabyBuddyProfileViewModel()
        viewModel.slots.addAll(listOf(photo(1, "https://img/1.jpg"), photo(2)))

        viewModel.selectedPhoto = photo(1)
        viewModel.removeSelectedPhoto()
        viewModel.selectedPhoto = photo(2)
        viewModel.removeSelectedPhoto()

        // Only photo 1 had a URL, so only its id is queued. Afterwards one null slot is left,
        // nothing is selected, and the save event holds true.
        assertEquals(listOf(1), viewModel.request.removedPhotos)
        assertEquals(listOf(null), viewModel.slots)
        assertNull(viewModel.selectedPhoto)
        assertEquals(true, (viewModel.saveEvents.value as OneShot).take())
    }

    @Test
    fun theProfileIsValidOnlyWithPlaceNamedAndAPhoto() {
        val viewModel = BabyBuddyProfileViewModel()
        viewModel.request.name = "Mila"
        viewModel.nameSet = true
        viewModel.checkValidity()
        // The no-argument request holds placeholders for place and radius, but no photo yet.
        assertFalse((viewModel.validityEvents.value as OneShot).take() as Boolean)

        viewModel.slots.add(photo(1))
        viewModel.checkValidity()
        assertTrue((viewModel.validityEvents.value as OneShot).take() as Boolean)

        // Setting zip to null makes the otherwise valid request invalid, so each checkValidity
        // call re-reads the request rather than keeping an earlier result.
        viewModel.request.zip = null
        viewModel.checkValidity()
        assertFalse((viewModel.validityEvents.value as OneShot).take() as Boolean)
    }
}
