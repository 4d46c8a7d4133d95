package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService

class NotificationRepository(
    private val contentService: ContentService
) {
    /**
     * The service's Result is returned without mapping.
     */
    suspend fun markNotificationAsRead(notificationId: String): Result<Any?> = contentService.markAsReadNotification(notificationId)

    companion object {
        // Created once and shared across all instances.
        val markReadMapper = MarkReadMapper(ContentServiceFactory)
    }
}
