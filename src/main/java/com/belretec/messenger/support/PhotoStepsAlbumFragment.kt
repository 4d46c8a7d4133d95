/*
 * Shows one photo album: the album arrives through fragment arguments, the album view model loads
 * it, and collector coroutines launched on the view's lifecycle scope push its state into the UI.
 * onCreate registers the activity-result launchers and the permission and lifecycle helpers,
 * onCreateView sets child fragment result listeners and binds the layout, and onViewCreated wires
 * clicks, the adapter and the collectors. Listener and callback objects share a few classes and
 * are told apart by the integer passed with the fragment. loadAlbumPhotos cancels any previous
 * load job before starting a new one.
 */
package com.belretec.messenger.support

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsImage
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.PhotoStepsViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.album.PhotoStepsAlbumViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.camera.PhotoStepsCustomCameraActivity
import java.io.Serializable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.belretec.messenger.support.PhotoStepsAlbumBinding as NameSignBinding
import com.belretec.messenger.support.PhotoSourcePicker as TaggedHolder
import com.belretec.messenger.support.AddPhotoItem as AlbumHeaderItem
import androidx.fragment.app.FragmentActivity

class PhotoStepsAlbumFragment : InjectedBaseFragment(), ChangeListener {

    /**
     * Holds the latest coroutine started by loadAlbumPhotos so the next call can cancel it.
     */
    var loadJob: Job? = null
    lateinit var binding: NameSignBinding

    val albumViewModel: PhotoStepsAlbumViewModel by viewModels()

    val photoStepsViewModel: PhotoStepsViewModel by activityViewModels()

    lateinit var customCameraResult: ActivityResultLauncher<Intent>
    var cameraLauncher: ActivityResultLauncher<Intent>? = null
    var galleryLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All three launchers are registered in onCreate, because registerForActivityResult must
        // be called before the fragment is started.
        customCameraResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            AlbumFragmentListener(this, 5)
        )
        cameraLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            AlbumFragmentListener(this, 0)
        )
        galleryLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            AlbumFragmentListener(this, 1)
        )

        // permissionRequester and lifecycleHelper are declared at the end of the class but
        // initialized during construction, so they already exist here.
        permissionRequester.register(this, AlbumFragmentCallback(this, 0))

        lifecycleHelper.attach(this, AlbumFragmentCallback(this, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Results of the menu fragments are keyed by their class names
        childFragmentManager.setFragmentResultListener(
            PhotoStepsImagePickerMenuFragment::class.simpleName ?: "",
            this,
            AlbumFragmentListener(this, 2)
        )
        childFragmentManager.setFragmentResultListener(
            PhotoStepsAlbumMenuFragment::class.simpleName ?: "",
            this,
            AlbumFragmentListener(this, 3)
        )

        val view =
            inflater.inflate(R.layout.fragment_photo_steps_album, container, false)

        // Each successful lookup advances missingId before the next one, so the exception names
        // the first view not found; tv_title is only checked for presence and is not kept in the
        // binding.
        var missingId = R.id.iv_play
        val playButton = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_play)
        if (playButton != null) {
            missingId = R.id.progress
            val progress = ViewBindings.findChildViewById<NorrifenProgress>(view, R.id.progress)
            if (progress != null) {
                missingId = R.id.refreshableLyt
                val refreshLayout =
                    ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.refreshableLyt)
                if (refreshLayout != null) {
                    missingId = R.id.rv_photos
                    val photoList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_photos)
                    if (photoList != null) {
                        missingId = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<LilToolbar>(view, R.id.toolbar)
                        if (toolbar != null) {
                            missingId = R.id.tv_title
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                                val root = view as ConstraintLayout
                                // Later code casts firstView to ImageView, thirdView to
                                // SwipeRefreshLayout, fourthView to RecyclerView and fifthView to
                                // LilToolbar, matching the order of views passed here.
                                binding = NameSignBinding(
                                    root,
                                    playButton,
                                    progress,
                                    refreshLayout,
                                    photoList,
                                    toolbar,
                                    7
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    /**
     * Cancels the running load, then launches a coroutine in the fragment's lifecycle scope that
     * creates PhotoAlbumSyncJob with these arguments; a null doOnLoad becomes an empty lambda.
     */
    fun loadAlbumPhotos(
        images: List<PhotoStepsImage>,
        shouldLoadIncrementally: Boolean,
        doOnLoad: (() -> Unit)?
    ) {
        loadJob?.cancel()
        // This uses the fragment's scope, not the view's, so the job can outlive a destroyed view
        // until the fragment itself is destroyed.
        loadJob = lifecycleScope.launch {
            PhotoAlbumSyncJob(this@PhotoStepsAlbumFragment, shouldLoadIncrementally, images, doOnLoad ?: {})
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On API 33 and above the typed getSerializable overload is used, and older versions cast
        // the untyped result; a missing album argument yields null either way.
        albumViewModel.albumState.value =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                arguments?.getSerializable("album", PhotoStepsAlbum::class.java)
            else arguments?.getSerializable("album") as? PhotoStepsAlbum

        // The id comes from the album object when present, otherwise from the album_id string
        // argument; with both absent selectedAlbum stays null.
        albumViewModel.selectedAlbum = albumViewModel.albumState.value?.id
            ?: arguments?.getString("album_id")

        albumViewModel.loadAlbum()

        (binding.fifthView as LilToolbar).setLeftClickListener(AlbumClickListener(this, 2))

        (binding.thirdView as SwipeRefreshLayout).setOnRefreshListener(AlbumFragmentListener(this, 4))

        (binding.fifthView as LilToolbar).setRightClickListener(AlbumFragmentAction(this, 1))

        (binding.firstView as ImageView).setOnClickListener(AlbumClickListener(this, 3))

        val photoList = binding.fourthView as RecyclerView
        // orEmpty hands the adapter an empty id when no album id was found.
        val adapter = AlbumPhotoAdapter(
            albumViewModel.selectedAlbum.orEmpty(),
            AlbumFragmentCallback(this, 2)
        )
        // Header cell followed by five placeholder cells
        val placeholders = mutableListOf<AlbumListItem>(AlbumHeaderItem)
        (0..4).forEach { placeholders.add(DefaultInstance.INSTANCE) }
        adapter.submitList(placeholders)
        photoList.adapter = adapter

        // These collectors run on the view lifecycle scope, so they are cancelled when the view is
        // destroyed and relaunched on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch(block = AlbumPhotosCollector(this))

        // Both LiveData streams are observed with viewLifecycleOwner, so a recreated view does not
        // leave stale observers behind.
        albumViewModel._uploadErrorFlow.observe(viewLifecycleOwner, Observer(AlbumFragmentCallback(this, 3)))

        albumViewModel._uploadFlow.observe(viewLifecycleOwner, Observer(AlbumFragmentCallback(this, 4)))

        viewLifecycleOwner.lifecycleScope.launch(block = AlbumLoadingCollector(this))

        viewLifecycleOwner.lifecycleScope.launch(block = AlbumErrorCollector(this))

        viewLifecycleOwner.lifecycleScope.launch(block = AlbumUploadCollector(this))

        viewLifecycleOwner.lifecycleScope.launch(block = AlbumNavigationCollector(this))

        viewLifecycleOwner.lifecycleScope.launch(block = AlbumDeletedCollector(this))
    }

    /**
     * isGranted returns a nullable Boolean: true opens the custom camera activity, false shows a
     * dialog with the camera permission message, and null does nothing.
     */
    fun handleCameraPermission() {
        val canUseCamera = permissionRequester.isGranted(this)
        when (canUseCamera) {
            true -> customCameraResult.launch(
                Intent(
                    context,
                    PhotoStepsCustomCameraActivity::class.java
                ).apply {
                    // The album is passed as the current albumState value, which may be null if no
                    // album argument was supplied.
                    putExtra(
                        "album",
                        albumViewModel.albumState.value as Serializable?
                    )
                    // The extra is the last entry of photosState when that value is a list,
                    // otherwise null; example: photos a, b, c send c, and an empty list sends
                    // null.
                    putExtra(
                        "LAST_IMAGE_ITEM",
                        (albumViewModel.photosState.value as? List<*>)?.lastOrNull() as PhotoStepsImage?
                    )
                }
            )

            false -> DialogHelper.showDialog(
                requireContext(),
                getString(R.string.norrifen_app_family_permission_camera_required),
                getString(R.string.norrifen_app_family_permission_ok),
                getString(R.string.dismiss),
                ActionCallback(0),
                AlbumClickListener(this, 0),
                null,
                null
            )

            null -> Unit
        }
    }

    /**
     * Forwards all three arguments unchanged to lifecycleHelper.
     */
    override fun onStateChanged(activity: FragmentActivity, cancelPendingActions: Boolean, fromBottomSheet: Boolean) {
        lifecycleHelper.onStateChanged(activity, cancelPendingActions, fromBottomSheet)
    }

    /**
     * These helpers are created with the fragment instance, so they are available before onCreate
     * runs.
     */
    val permissionRequester: BackPressHandler = BackPressHandler(19, false)
    val lifecycleHelper: TaggedHolder = TaggedHolder(10)
    val tracker: ContentWallTracker = ContentWallTracker(2)
}
