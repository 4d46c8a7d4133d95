/*
 * Hosts the explore tab of the content wall inside a swipe-to-refresh root. onViewCreated builds
 * the main list adapter from the parent ContentWallFragment and gives the category strip a
 * click-driven adapter. It starts collectors tied to the view lifecycle, binds the loading flag to
 * the refresh spinner, and finally selects FeedCategory.ALL.
 */
package com.belretec.messenger.support

import com.belretec.messenger.support.ExploreCategoryAdapter as CategoryAdapter
import com.belretec.messenger.support.ExploreCategoryListener as CategoryClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.contentwall.FeedCategory
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.explore.ContentWallExploreViewModel
import kotlinx.coroutines.launch

class ContentWallExploreFragment : BaseFragment() {

    private val exploreViewModel: ContentWallExploreViewModel by viewModels()

    private lateinit var binding: FragmentCwExploreBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_cw_explore, container, false).let { root ->
            binding = FragmentCwExploreBinding.bind(root)
            // The inflated root is returned cast to SwipeRefreshLayout, so the layout's root view
            // must be one or this cast throws.
            root as SwipeRefreshLayout
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the parent is not a ContentWallFragment, the main list gets a null adapter.
        binding.mainList.adapter = (parentFragment as? ContentWallFragment)?.let(::ContentWallFilterAdapter)
        binding.filterList.adapter = CategoryAdapter(CategoryClickListener(::onCategoryClicked))

        // The view lifecycle scope stops these collectors when the view is destroyed, even if the
        // fragment itself lives on.
        viewLifecycleOwner.lifecycleScope.launch { collectContentWallExplore() }

        exploreViewModel.isLoading.observe(viewLifecycleOwner) {
            binding.rootView.isRefreshing = it
        }
        exploreViewModel.categories.observe(viewLifecycleOwner, CategoryClickListener(::onExploreCategoriesLoaded))

        viewLifecycleOwner.lifecycleScope.launch { collectContentWallRefresh() }

        // A pull only refetches categories; the spinner is turned off through the isLoading
        // observer above.
        binding.rootView.setOnRefreshListener {
            exploreViewModel.fetchExploreCategories()
        }
        exploreViewModel.selectCategory(FeedCategory.ALL)
    }
}
