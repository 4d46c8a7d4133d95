/*
 * Shows paged search results from a view model owned by the parent fragment, so the query and
 * results are shared with the parent. Each edit of the search field calls search on that view
 * model. Three collectors run while the view is resumed: one feeds results into the adapter, one
 * shows the no-results panel with the query, and one hides that panel when a refresh starts. The
 * results adapter and a load-state footer are joined in one ConcatAdapter, and the footer follows
 * the append load state.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.map
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.belretec.messenger.support.ViewBindingDelegate as ViewBindingProperty
import kotlinx.coroutines.flow.collectLatest

class SearchFragment : ScreenFragment(R.layout.dixa_fragment_search) {

   private val binding by ViewBindingProperty(0, DixaFragmentSearchBinding::bind)
   private val viewModel: SearchViewModel by viewModels(
      ownerProducer = { requireParentFragment() },
      factoryProducer = { requireParentFragment().defaultViewModelProviderFactory }
   )
   private val resultsAdapter = ComposableAdapter()
   private val loadStateAdapter = LoadStateConcatAdapter().apply {
      loadState = LoadState.NotLoading(false)
   }
   private val concatAdapter: ConcatAdapter

   init {
      // The footer follows the append state of the results
      resultsAdapter.addSnapshotListener { loadStateAdapter.loadState = it.append }
      concatAdapter = ConcatAdapter(resultsAdapter, loadStateAdapter)
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      val rootBinding = binding
      rootBinding.appBar.applySystemBarInsets(InsetType.TOP)
      // Pads the list bottom by the keyboard height so results can scroll above it. The insets are
      // returned, not consumed, so other listeners still receive them.
      ViewCompat.setOnApplyWindowInsetsListener(rootBinding.root) { _, insets ->
         rootBinding.articleList.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
         insets
      }

      val clickBinding = binding
      clickBinding.searchBar.backButton.onClick {
         requireActivity().onBackPressedDispatcher.onBackPressed()
      }
      clickBinding.searchBar.inputLayout.setEndIconOnClickListener {
         clickBinding.searchBar.searchInput.text?.clear()
      }
      clickBinding.emptyState.actionButton.onClick {
         clickBinding.searchBar.searchInput.text?.clear()
         clickBinding.searchBar.searchInput.requestFocus()
      }

      val listBinding = binding
      val articleList = listBinding.articleList
      articleList.adapter = concatAdapter
      articleList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
      articleList.addOnScrollListener(ToolbarScrollListener(::toggleToolbar))
      // Keeps the list's top padding equal to the search bar's current height on every layout
      // change, even when the bar resizes.
      listBinding.searchBar.container.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
         articleList.updatePadding(top = listBinding.searchBar.container.height)
      }

      val searchBar = binding.searchBar
      binding.topBackground.setBackgroundColor(viewModel.theme.primaryColor.value)
      searchBar.toolbar.applyThemeColor(viewModel.theme.primaryColor)
      val white = searchBar.colorOf(R.color.dixa_white)
      searchBar.inputLayout.setBackgroundColor(white)
      searchBar.searchInput.requestFocus()
      // Each edit of the query starts a search in the shared view model.
      searchBar.searchInput.doAfterTextChanged { viewModel.search(it?.toString().orEmpty()) }

      // launchWhenResumed pauses these collectors while the view is not resumed. collectLatest
      // cancels handling of an older value when a newer one arrives, so a new PagingData replaces
      // the old submission.
      viewLifecycleOwner.lifecycleScope.launchWhenResumed {
         viewModel.searchResults.collectLatest { collectSearchResults(it) }
      }

      viewLifecycleOwner.lifecycleScope.launchWhenResumed {
         viewModel.noResults.collectLatest { showNoResults(it) }
      }

      // Only hides the panel here; showing it is left to the noResults flow.
      viewLifecycleOwner.lifecycleScope.launchWhenResumed {
         resultsAdapter.state.collectLatest { loadStates ->
            if (loadStates.refresh is LoadState.Loading) {
               binding.noResults.container.setGone(true)
            }
         }
      }
   }

   /**
    * The panel is hidden on the first item the adapter reads, so it disappears only once results
    * actually arrive. The flag is local to each call, so every new PagingData hides it again on
    * its first item. The map also widens items to Any for the store.
    */
   private suspend fun collectSearchResults(data: PagingData<ItemUiModel>) {
      var isFirstLaunch = true
      resultsAdapter.store.submitData(data.map<ItemUiModel, Any> { item ->
         if (isFirstLaunch) {
            isFirstLaunch = false
            binding.noResults.container.setGone(true)
         }
         item
      })
   }

   /**
    * The query is formatted into the no-results string, which is rendered as HTML.
    */
   private fun showNoResults(query: String?) {
      val noResults = binding.noResults
      noResults.container.setGone(false)
      noResults.message.setTextContent(
         getString(R.string.dixa_knowledge_base_no_results, query),
         "text/html"
      )
   }

   private fun toggleToolbar(show: Boolean) = binding.apply {
      appBar.isVisible = show
   }
}
