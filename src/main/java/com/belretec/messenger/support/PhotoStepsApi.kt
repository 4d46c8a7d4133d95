package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.api.services.PhotoStepsService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsReminder
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsReminderInterval
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * Written for the build: the photo-steps repository, which
 * ServiceFactory builds once from the PhotoStepsService; callers use its service as `api`.
 */
class PhotoStepsApi(val api: PhotoStepsService) {

    /**
     * Sends the album's reminder (time "HH:mm:ss", interval, count of intervals). Without an album
     * (or its id) there is nothing to set, and nothing is sent: null.
     */
    suspend fun updateReminder(
        album: PhotoStepsAlbum?,
        time: String,
        interval: PhotoStepsReminderInterval,
        intervalValue: Int?
    ): Response<PhotoStepsReminder>? {
        val albumId = album?.id ?: return null
        return api.updateReminder(
            albumId,
            time.toRequestBody(),
            interval.value.toRequestBody(),
            intervalValue?.toString()?.toRequestBody()
        )
    }

    companion object {
        private val holder = MarkReadMapper<PhotoStepsService, PhotoStepsApi> { PhotoStepsApi(it) }

        fun getInstance(service: PhotoStepsService): PhotoStepsApi = holder.getInstance(service)
    }
}
