package com.belretec.messenger.ofs

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.support.Event
import com.belretec.messenger.support.OneShot
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ArticleBlock
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.legaltexts.LegalTextsResponse
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.info.LegalTextsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KClass

// Written: what LegalTextFragment names and the tree lacks. Its view-model lazy is
// androidx's createViewModelLazy, spelled out with the generated lambdas the fragment names.

/** The lazy view model (`viewModelDelegate.value`). */
typealias ViewModelLazyValue = Lazy<ViewModel>

/** The lazy's thread mode (`LazyMode.NONE`). */
typealias LazyMode = LazyThreadSafetyMode

/** The owner producers: 0 the fragment itself, 1 the owner the producer gives (a ViewModelStoreOwner). */
class ViewModelOwnerLambda(private val kind: Int, private val target: Any) : () -> Any {
    override fun invoke(): Any = if (kind == 0) target else (target as () -> Any).invoke()
}

object SharedHelpers {
    fun createLazy(mode: LazyThreadSafetyMode, producer: () -> Any): Lazy<Any> = lazy(mode, producer)
}

/** 12: the owner's ViewModelStore; 13: its default creation extras. */
class OwnerLazyLambda(private val owner: Lazy<Any>, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val store = owner.value as ViewModelStoreOwner
        return if (kind == 12) store.viewModelStore
        else (store as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}

/** The factory: the owner's default one, else the fragment's (the host activity's, the graph's). */
class DefaultFactoryLambda(private val fragment: Fragment, private val kind: Int, private val owner: Lazy<Any>) : () -> Any {
    override fun invoke(): Any =
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}

object FragmentViewModels {
    @Suppress("UNCHECKED_CAST")
    fun createViewModelLazy(
        fragment: Fragment,
        type: KClass<*>,
        store: () -> Any,
        extras: () -> Any,
        factory: () -> Any
    ): ViewModelLazyValue = fragment.createViewModelLazy(
        type as KClass<ViewModel>,
        { store() as ViewModelStore },
        { extras() as CreationExtras },
        { factory() as ViewModelProvider.Factory }
    )
}

/** fragment_data_protection's views that LegalTextFragment keeps (its `FeedbackCommentBinding`, variant 9). */
class LegalTextBinding(val root: RelativeLayout, val list: RecyclerView, val toolbar: LilToolbar, val variant: Int)

/** The legal text's result (0, a LegalTextsResponse) or failure (1): loading ends either way. */
class LegalTextsResultHandler(private val viewModel: LegalTextsViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        viewModel.loadingState.updateValue(Event(false))
        if (kind == 0) viewModel.state.value = value
        return Unit
    }
}

object LifecycleScopes {
    fun of(fragment: Fragment): LifecycleCoroutineScope = fragment.viewLifecycleOwner.lifecycleScope
}

@Suppress("DEPRECATION")
fun LifecycleCoroutineScope.launchWhenActive(block: suspend CoroutineScope.() -> Unit) = launchWhenStarted(block)

/** Shows each legal text the view model's state takes on LegalTextFragment's list. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun LegalTextsCollectLambda(fragment: LegalTextFragment, binding: LegalTextBinding, unused: Any?): suspend CoroutineScope.() -> Unit = {
    val viewModel = fragment.viewModelDelegate.value as LegalTextsViewModel
    viewModel.state.collect { state ->
        if (state is LegalTextsResponse) {
            binding.list.layoutManager = LinearLayoutManager(fragment.requireContext())
            binding.list.adapter = LegalTextAdapter(legalParagraphs(state))
        }
    }
}

/** The text's title, subtitle and each block's text (nested blocks in order), one paragraph each. */
fun legalParagraphs(text: LegalTextsResponse): List<String> {
    val out = ArrayList<String>()
    listOfNotNull(text.title, text.subtitle).filter { it.isNotBlank() }.forEach { out.add(it) }
    fun add(block: ArticleBlock) {
        val line = block.content.orEmpty().mapNotNull { it.text }.joinToString("")
        if (line.isNotBlank()) out.add(line)
        block.items.orEmpty().forEach { add(it) }
    }
    text.modules.forEach { module -> module.blocks.orEmpty().forEach { add(it) } }
    return out
}

/** One TextView a paragraph. */
class LegalTextAdapter(private val paragraphs: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(0, 0, 0, 24)
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = paragraphs[position]
    }

    override fun getItemCount() = paragraphs.size
}

/** MultiLambda2's case 17 (the loading flag): nothing on this screen shows it; the event is taken. */
class FragmentLoadingLambda(private val kind: Int, private val fragment: LegalTextFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value is Event<*>) value.getContentIfNotHandled() else if (value is OneShot) value.take()
    }
}

/** The toolbar's back arrow (ClickDispatcher6's case 22): back to the screen below. */
class FragmentClickLambda(private val kind: Int, private val fragment: LegalTextFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.parentFragmentManager.popBackStack()
    }
}
