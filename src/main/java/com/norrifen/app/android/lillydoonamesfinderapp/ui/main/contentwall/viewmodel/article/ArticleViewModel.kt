/*
 * Holds the state of one article screen: loading holders for the article, its banner and errors,
 * private holders for the article and for the add and remove bookmark results, and the item,
 * banner, id and title once assigned.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.viewmodel.article

import com.belretec.messenger.support.ArticleRepository
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.NotificationRepository as ContentRepository
import com.belretec.messenger.support.ContentWallRepository
import com.belretec.messenger.support.MutableLoadingState
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.Banner
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import kotlinx.coroutines.flow.MutableStateFlow

class ArticleViewModel(
    private val contentRepository: ContentRepository,
    private val contentFrameworkArticleRepository: ArticleRepository,
    private val contentWallRepository: ContentWallRepository,
) : BaseViewModel() {

    val articleLiveData = MutableLoadingState<ContentWallItem>()
    val bannerLiveData = MutableLoadingState<Banner>()
    private val articleState = MutableStateFlow<ContentWallItem?>(null)
    private val addBookmarkLiveData = MutableLoadingState<Boolean>()
    private val removeBookmarkLiveData = MutableLoadingState<Boolean>()
    val errorLiveData = MutableLoadingState<Boolean>()

    /**
     * These lateinit fields throw UninitializedPropertyAccessException if read before they are
     * set.
     */
    lateinit var item: ContentWallItem
    lateinit var banner: Banner
    lateinit var articleId: String
    lateinit var articleTitle: String
    /**
     * Both flags start false until the screen sets them.
     */
    var isRead: Boolean = false
    var isFavorite: Boolean = false

}
