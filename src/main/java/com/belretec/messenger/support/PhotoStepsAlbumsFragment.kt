/*
 * Shows a paged list of photo albums backed by a fragment-scoped list view model, which owns
 * loading and exposes albums and paging state as LiveData. Swipe-to-refresh, reaching the bottom
 * of the list and a non-null result from the album picker each call loadAlbums. Observers push the
 * loaded albums into the adapter and mirror the paging state onto the refresh spinner and progress
 * view. The adapter must be set before the observers run, because the album observer casts it
 * back.
 */
package com.belretec.messenger.support

import androidx.core.os.bundleOf

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.support.PhotoAlbumsAdapter as AlbumsAdapter

import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.databinding.FragmentPhotoStepsAlbumsBinding
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.PhotoStepsViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.albumslist.PhotoStepsAlbumsListViewModel

import kotlinx.coroutines.launch

class PhotoStepsAlbumsFragment : HiltPhotoStepsAlbumsFragment() {

    val albumsListViewModel by viewModels<PhotoStepsAlbumsListViewModel>()
    private val mainViewModel by activityViewModels<PhotoStepsViewModel>()
    val albumsList = AlbumsList(2)

    /**
     * Assigned in onCreateView; any access before that throws.
     */
    lateinit var binding: FragmentPhotoStepsAlbumsBinding
    /**
     * Registered in onCreate because AndroidX requires result launchers to be registered before
     * the fragment is started.
     */
    lateinit var albumPickerLauncher: ActivityResultLauncher<Unit>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null result leaves the list unchanged; any other result reloads it.
        albumPickerLauncher = registerForActivityResult(CreateVisualDocument(3)) {
            it?.let {
                albumsListViewModel.loadAlbums()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val mainView = inflater.inflate(R.layout.fragment_photo_steps_albums, container, false)
        binding = FragmentPhotoStepsAlbumsBinding.bind(mainView)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Consume clicks so they do not reach the views below this screen
        binding.root.setOnClickListener { }
        binding.refreshableLyt.setOnRefreshListener { albumsListViewModel.loadAlbums() }
        binding.toolbar.setLeftClickListener { findNavController().popBackStack() }
        binding.createAlbum.setOnClickListener { albumPickerLauncher.launch(Unit) }
        binding.rvAlbums.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Load the next page once the end of the list is reached
                if (!recyclerView.canScrollVertically(1)) {
                    // This runs on every scroll event while the list is at its bottom, so it can
                    // fire several times in a row.
                    albumsListViewModel.loadAlbums()
                }
            }
        })
        // Tapping an album opens the album destination and passes the tapped item under the
        // "album" key.
        binding.rvAlbums.adapter = AlbumsAdapter { findNavController().navigate(R.id.photoStepsAlbum, bundleOf("album" to it)) }

        lifecycleScope.launch {
            albumsListViewModel.loadAlbums()
        }

        // The cast works only because the adapter was set just above.
        albumsListViewModel.albumsLiveData.observe(viewLifecycleOwner) { albums ->
            (binding.rvAlbums.adapter as AlbumsAdapter).updateList(albums)
        }
        albumsListViewModel.albumsListStateLiveData.observe(viewLifecycleOwner) { pagingState ->
            binding.refreshableLyt.isRefreshing = pagingState.isRefreshing

            binding.progress.toggleVisibility(pagingState.isLoading)

            // The refresh layout is switched on here, and nothing in this fragment switches it off
            // again.
            if (pagingState.hasReachedEndOfList) {
                binding.refreshableLyt.isEnabled = true
            }
        }

        albumsListViewModel.loadAlbums()
    }
}
