package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch

/**
 * Written (the class is not in the tree): an item's details, which ContentWallFragment opens over
 * itself in the holder with the item as JSON under "data" and the screen it came from under
 * "source_screen". It shows the item's title, subtitle and text. An article link (DeepLinkRouter's
 * "article", in ModularScreenHolderActivity) gives the article's id under "article_id" instead: the
 * article is loaded by id (ContentService.getContentArticle) and shows its title, subtitle and its
 * modules' text; a failed load shows the server's message.
 */
class ContentWallDetailFragment : InjectedBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_content_wall_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val articleId = requireArguments().getString("article_id")
        if (articleId != null) return loadArticle(view, articleId)
        val item = Gson().fromJson(requireArguments().getString("data"), ContentWallItem::class.java) ?: return
        show(view, item.title, item.subtitle, item.text)
    }

    private fun show(view: View, title: String?, subtitle: String?, text: String?) {
        view.findViewById<TextView>(R.id.detail_title).text = title
        view.findViewById<TextView>(R.id.detail_subtitle).text = subtitle
        view.findViewById<TextView>(R.id.detail_text).text = text
    }

    private fun loadArticle(view: View, id: String) {
        val component = (requireActivity().application as GeneratedComponentOwner).generatedComponent() as AppComponent
        val repository = component.contentRepositoryProvider.get() as NotificationRepository
        viewLifecycleOwner.lifecycleScope.launch {
            val error = try {
                val response = repository.api.getContentArticle(id)
                val article = response.body()
                if (response.isSuccessful && article != null) {
                    return@launch show(view, article.title, article.subtitle, article.modules.mapNotNull { it.text }.joinToString("\n\n"))
                }
                ErrorMapper.getErrorMessage(response)
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                ErrorMapper.fromThrowable(e)
            }
            SnackbarHelper.show(requireActivity(), view, "", error.message, MessageType.ERROR, null)
        }
    }
}
