package com.belretec.messenger.support

import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsImage
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.PhotoStepsViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.photodetails.PhotoDetailsViewModel
import java.io.File
import kotlinx.coroutines.launch

/**
 * Written (missing from the tree; FragmentActionHandler's case 2 opens it over the album with the
 * tapped photo under "PHOTO_DETAILS" and the album under "album"): one photo of an album, shown
 * from where the album keeps it on this device or else from its url, with its date. The toolbar's
 * back closes it, its right button opens the photo's sheet (PhotoDetailsMenuFragment), whose delete
 * row, confirmed, deletes the photo (the screen closes over the album, which reloads) and whose
 * export row saves it to the device's pictures. Its view model
 * comes from the graph (ViewModelFactoryLambda case 24); observeState (PhotoDetailsObserveState.kt)
 * draws each state.
 */
class PhotoDetailsFragment : InjectedBaseFragment() {

    val photoDetailsViewModel: PhotoDetailsViewModel by viewModels()

    val photoStepsViewModel: PhotoStepsViewModel by activityViewModels()

    var uiState: PhotoStepsImage? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_photo_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = arguments
        photoDetailsViewModel.album = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args?.getSerializable("album", PhotoStepsAlbum::class.java)
        } else {
            args?.getSerializable("album") as? PhotoStepsAlbum
        }
        photoDetailsViewModel.image = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args?.getSerializable("PHOTO_DETAILS", PhotoStepsImage::class.java)
        } else {
            args?.getSerializable("PHOTO_DETAILS") as? PhotoStepsImage
        }
        photoDetailsViewModel.uiState.value = photoDetailsViewModel.image
        view.findViewById<LilToolbar>(R.id.toolbar).setLeftClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        view.findViewById<LilToolbar>(R.id.toolbar).setRightClickListener {
            PhotoDetailsMenuFragment().show(childFragmentManager, PhotoDetailsMenuFragment::class.java.simpleName)
        }
        // The sheet answers on this screen's own manager (its parent's parentFragmentManager).
        parentFragmentManager.setFragmentResultListener(PhotoDetailsMenuFragment::class.java.simpleName, viewLifecycleOwner) { _, result ->
            @Suppress("DEPRECATION")
            when (result.getSerializable(PhotoDetailsMenuFragment.RESULT_KEY)) {
                PhotoDetailsMenuData.DeleteAlbumRequested -> confirmDelete()
                PhotoDetailsMenuData.ExportAllRequested -> exportPhoto()
            }
        }
        photoDetailsViewModel.errorState.observe(viewLifecycleOwner) { shot ->
            (shot.take() as? ErrorMessage)?.let { SnackbarHelper.showSnackbar(activity, view, it.message, null, MessageType.ERROR, null) }
        }
        viewLifecycleOwner.lifecycleScope.launch { observeState(this@PhotoDetailsFragment) }
        viewLifecycleOwner.lifecycleScope.launch {
            photoDetailsViewModel.events.collect {
                photoStepsViewModel.stepEvents.emit(it)
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    /**
     * The sheet's export row: the photo's copy on this device (the album keeps one) goes to the
     * export folder under the first free "Example Photo Steps <album>_<n>.jpg" and is scanned, so
     * that the gallery shows it; the scan's end tells the user.
     */
    fun exportPhoto() {
        val context = context ?: return
        val local = PhotoStepsUriResolver.resolve(context, photoDetailsViewModel.album?.id.orEmpty(), photoDetailsViewModel.image?.key.orEmpty()) ?: return
        val directory = PhotoExportPaths.directory
        if (!directory.exists()) directory.mkdirs()
        val albumName = photoDetailsViewModel.album?.name.orEmpty()
        var index = 1
        while (File(directory, "Example Photo Steps " + albumName + '_' + index + ".jpg").exists()) index++
        val target = File(directory, "Example Photo Steps " + albumName + '_' + index + ".jpg")
        File(local.path!!).inputStream().use { input -> target.outputStream().use { input.copyTo(it) } }
        MediaScannerConnection.scanFile(context, arrayOf(target.absolutePath), null) { _, _ ->
            activity?.runOnUiThread {
                view?.let { SnackbarHelper.showSnackbar(activity, it, getString(R.string.photos6_export_done), null, MessageType.SUCCESS, null) }
            }
        }
    }

    /** The sheet's delete row: asks first; confirmed, the photo is deleted. */
    fun confirmDelete() {
        DialogHelper.showDialog(
            requireContext(),
            getString(R.string.norrifen_app_photosteps_delete_image_alert_title),
            getString(R.string.norrifen_app_photosteps_delete_image_alert_message),
            getString(R.string.delete),
            getString(R.string.close),
            ActionCallback(0),
            { _, _ -> viewLifecycleOwner.lifecycleScope.launch { photoDetailsViewModel.deletePhoto() } },
            0
        )
    }

    fun updateView(image: PhotoStepsImage?) {
        val view = view ?: return
        view.findViewById<TextView>(R.id.tv_date).text = image?.created_at.orEmpty()
        val photoView = view.findViewById<ImageView>(R.id.iv_photo)
        if (image == null) return
        val local = PhotoStepsUriResolver.resolve(requireContext(), photoDetailsViewModel.album?.id.orEmpty(), image.key.orEmpty())
        val loader = ImageLoaderProvider().get(requireContext()) ?: return
        if (local != null) loader.load(local).into(photoView) else loader.load(image.url).into(photoView)
    }
}
