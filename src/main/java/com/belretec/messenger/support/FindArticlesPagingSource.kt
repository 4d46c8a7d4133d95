package com.belretec.messenger.support

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.belretec.knowledgebase.model.FindArticlesPost
import com.belretec.knowledgebase.model.FindArticlesPostPaging

/**
 * The pages of a help-centre search (missing from the first commit; written from
 * KnowledgeBaseRepository.findArticles, whose Pager makes one per load with the session read once).
 * Keys are offsets; each load asks the search for loadSize results from its offset.
 */
internal class FindArticlesPagingSource(
    private val repository: KnowledgeBaseRepository,
    private val sessionToken: String,
    private val companyId: String,
    private val post: FindArticlesPost,
) : PagingSource<Int, ArticleListItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ArticleListItem> = try {
        val offset = params.key ?: 0
        val found = repository.service.searchArticles(
            sessionToken = sessionToken,
            companyId = companyId,
            request = post.copy(paging = FindArticlesPostPaging(params.loadSize, offset)),
        ).data.searchArticles
        val end = offset + found.results.size
        LoadResult.Page(
            data = found.results.map { ArticleListItem(it.id, it.title, it.category.title) },
            prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
            nextKey = if (found.results.isEmpty() || end >= found.pageInfo.totalCount) null else end,
        )
    } catch (e: Exception) {
        if (e is kotlinx.coroutines.CancellationException) throw e
        LoadResult.Error(e)
    }

    override fun getRefreshKey(state: PagingState<Int, ArticleListItem>): Int? = null
}
