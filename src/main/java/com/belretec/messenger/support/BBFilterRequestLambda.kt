/*
 * Sends the filter choices held by the view model to the content service as a multipart form, then
 * turns loading off and reports either success through the event channel or an error through the
 * error events.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.filter.BBFilterViewModel
import okhttp3.MultipartBody

internal suspend fun BBFilterViewModel.requestAvailableProfiles() {
	val bba = MultipartBody.Builder().apply {
		setType(MultipartBody.FORM)
		addFormDataPart("radius", radius.toString())
		addFormDataPart("age_from", ageFrom.toString())
		addFormDataPart("age_to", ageTo.toString())
		addFormDataPart("child_age_from", childAgeFrom.toString())
		addFormDataPart("child_age_to", childAgeTo.toString())
		addFormDataPart("longitude", ((profileState.value as ProfileBabyBuddiesResponse?)?.longitude).toString())
		addFormDataPart("latitude", ((profileState.value as ProfileBabyBuddiesResponse?)?.latitude).toString())
		// The is_pregnant field is added only when isPregnant is non-null; otherwise the form
		// leaves it out.
		isPregnant?.let {
			addFormDataPart("is_pregnant", it.toString())
		}
		// Each selected category becomes an indexed field, so two selections produce categories[0]
		// and categories[1] with their ids.
		selectedCategories.forEachIndexed { index, babyQuizCategories ->
			addFormDataPart("categories[$index]", babyQuizCategories.id.toString())
		}
	}.build()
	try {
		val response = contentRepository.contentService.applyBBFilters(bba)
		// Loading is switched off before the outcome is reported, on the success path and in the
		// catch block.
		loadingEvents.c(OneShot(false))
		if (response.response.isSuccessful) eventChannel.emit(Unit)
		else errorEvents.c(OneShot(ErrorMapper.map(response)))
	} catch (e: Throwable) {
		loadingEvents.c(OneShot(false))
		errorEvents.c(OneShot(TypedWrapper(e).cause as GlobalAdction))
	}
}
