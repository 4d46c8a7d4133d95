package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService

class NotificationRepository(
    val contentService: ContentService
) {
    /** The content service under the name its callers use (contentRepository.api). */
    val api: ContentService get() = contentService

    /**
     * The call's outcome as a Result: success, or the failure (HttpException for a non-2xx answer).
     */
    suspend fun markNotificationAsRead(notificationId: String): Result<Any?> = runCatching { contentService.markAsReadNotification(notificationId) }

    companion object {
        // Created once and shared across all instances.
        val markReadMapper = MarkReadMapper(ContentServiceFactory.INSTANCE)

        fun getInstance(service: ContentService): NotificationRepository = markReadMapper.getInstance(service) as NotificationRepository
    }
}
