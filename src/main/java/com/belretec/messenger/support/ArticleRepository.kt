package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase

/**
 * Written for the build: the article repository that ServiceFactory builds from the content
 * repository and the database and hands to ArticleViewModel (which calls none of its members yet).
 */
class ArticleRepository(
    val contentRepository: NotificationRepository,
    val database: AppDatabase,
)
