package com.belretec.messenger.support

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.ImageSource
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsImage
import java.io.File
import kotlinx.coroutines.launch

/*
 * Written for PhotoStepsAlbumFragment (missing from the tree): its listeners under the names the
 * fragment gives them, each carrying the cases it uses.
 */

/**
 * The album screen's results: 0 the camera's, 1 the gallery's, 5 the custom camera's (each a
 * finished upload: the album reloads), 2 the image picker sheet's option, 3 the album sheet's
 * (reminders open the reminder screen, invite partner the partner screen, delete album asks and
 * deletes it, export all saves its photos to the device's pictures), 4 a pull to refresh.
 */
class AlbumFragmentListener(val fragment: PhotoStepsAlbumFragment, val kind: Int) :
    ActivityResultCallback<ActivityResult>, FragmentResultListener, SwipeRefreshLayout.OnRefreshListener {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) fragment.albumViewModel.loadAlbum()
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (kind == 3) {
            when (result.getSerializable("PhotoStepsAlbumMenuFragmentData")) {
                AlbumMenuData.REMINDERS -> fragment.albumViewModel.albumState.value?.let { album ->
                    (fragment.requireActivity() as BaseNavigationActivity).startModularScreen(PhotoStepsAlbumPick(album), null)
                }
                AlbumMenuData.INVITE_PARTNER -> fragment.albumViewModel.albumState.value?.let { album ->
                    showOverAlbum(fragment, SearchPartnerPhotoStepsFragment().apply { arguments = Bundle().apply { putSerializable("album", album) } })
                }
                // PhotoStepsResultHandler's case 2: the photos are brought onto the device, then exported.
                AlbumMenuData.EXPORT_ALL -> {
                    val photos = (fragment.albumViewModel.photosState.value as? List<*>)?.filterIsInstance<PhotoStepsImage>().orEmpty()
                    fragment.loadAlbumPhotos(photos, true) { PhotoStepsAction(fragment, 0).invoke() }
                }
                // Asks first (PhotoStepsResultHandler's case 1); confirmed, PhotoStepsDeleteAction deletes it.
                AlbumMenuData.DELETE_ALBUM -> fragment.context?.let { context ->
                    DialogHelper.showDialog(
                        context,
                        fragment.getString(R.string.norrifen_app_photosteps_delete_alert_title),
                        fragment.getString(R.string.norrifen_app_photosteps_delete_alert_message),
                        fragment.getString(R.string.delete),
                        fragment.getString(R.string.close),
                        ActionCallback(0),
                        PhotoStepsDeleteAction(fragment, 1),
                        0
                    )
                }
                else -> Unit
            }
            return
        }
        if (kind != 2) return
        when (result.getSerializable("PhotoStepsImagePickerMenuFragmentData") as? ImagePickerOption) {
            ImagePickerOption.MENU_CAMERA -> fragment.handleCameraPermission()
            ImagePickerOption.MENU_GALLERY -> fragment.onStateChanged(fragment.requireActivity(), false, false)
            null -> Unit
        }
    }

    override fun onRefresh() {
        (fragment.binding.thirdView as SwipeRefreshLayout).isRefreshing = false
        fragment.albumViewModel.loadAlbum()
    }
}

/**
 * FragmentActionHandler's cases, written until it compiles: 0 the camera permission's answer (true
 * opens the camera), 1 a picked photo (it is uploaded to the album), 2 a tapped cell (the first and
 * the placeholders open the image picker sheet, a photo its details: PhotoDetailsFragment), 3 the
 * upload's error, 4 the upload's progress.
 */
class AlbumFragmentCallback(val fragment: PhotoStepsAlbumFragment, val kind: Int) : (Any?) -> Unit, Observer<Any?> {

    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> if (value == true) fragment.handleCameraPermission()
            1 -> (value as? Uri)?.let { uri ->
                val context = fragment.requireContext()
                val file = File(context.cacheDir, "album-upload-${System.currentTimeMillis()}.jpg")
                context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
                fragment.lifecycleScope.launch { fragment.albumViewModel.uploadAlbumImage(file, ImageSource.GALLERY) }
            }
            2 -> if (value == AddPhotoItem || value == DefaultInstance.INSTANCE) {
                PhotoStepsImagePickerMenuFragment().show(
                    fragment.childFragmentManager, PhotoStepsImagePickerMenuFragment::class.java.simpleName
                )
            } else if (value is PhotoStepItem) {
                val details = PhotoDetailsFragment()
                details.arguments = Bundle().apply {
                    putSerializable("PHOTO_DETAILS", value.photo)
                    putSerializable("album", fragment.albumViewModel.albumState.value)
                }
                showOverAlbum(fragment, details)
            }
            3 -> ((value as? OneShot)?.take() as? ErrorMessage)?.let {
                SnackbarHelper.showSnackbar(fragment.activity, fragment.binding.root, it.message, null, MessageType.ERROR, null)
            }
            else -> ((value as? OneShot)?.take() as? Boolean)?.let {
                (fragment.binding.secondView as NorrifenProgress).setSpinning(it)
            }
        }
    }
}

/**
 * 0 the permission dialog's button (the app's settings), 2 the toolbar's back, 3 the play button
 * (the album's photos are brought onto the device, then the video editor opens with them).
 */
class AlbumClickListener(val fragment: PhotoStepsAlbumFragment, val kind: Int) :
    View.OnClickListener, DialogInterface.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            2 -> fragment.findNavController().popBackStack()
            3 -> {
                val photos = (fragment.albumViewModel.photosState.value as? List<*>)?.filterIsInstance<PhotoStepsImage>().orEmpty()
                fragment.loadAlbumPhotos(photos, true) { PhotoStepsAction(fragment, 2).invoke() }
            }
            else -> Unit
        }
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.startActivity(
            Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", fragment.requireContext().packageName, null))
        )
    }
}

/** 1: the toolbar's right button opens the album sheet. */
class AlbumFragmentAction(val fragment: PhotoStepsAlbumFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        PhotoStepsAlbumMenuFragment().show(fragment.childFragmentManager, PhotoStepsAlbumMenuFragment::class.java.simpleName)
    }
}

/**
 * Written (missing from the tree; PhotoStepsResultHandler's delete dialog names it): the confirm
 * button of the album's delete dialog deletes the album (the screen closes once it is gone).
 */
class PhotoStepsDeleteAction(val fragment: PhotoStepsAlbumFragment, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.lifecycleScope.launch { fragment.albumViewModel.deleteAlbum() }
    }
}

/** Written (missing from the tree): 1, the exported photos' scan is done: the album says so. */
class PhotoStepsScanListener(val fragment: PhotoStepsAlbumFragment, val kind: Int) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        fragment.activity?.runOnUiThread {
            if (fragment.view != null) {
                SnackbarHelper.showSnackbar(fragment.activity, fragment.binding.root, fragment.getString(R.string.photos6_export_done), null, MessageType.SUCCESS, null)
            }
        }
    }
}

/** 0: a dialog button that only closes the dialog. */
class ActionCallback(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}

/**
 * Written (kind 19, missing from the tree): the album's camera permission. register asks the
 * fragment for a permission launcher that hands the answer on; isGranted answers true when the
 * camera is allowed, false when the user refused before (the screen explains), and null while it
 * asks.
 */
class BackPressHandler(val kind: Int, var asked: Boolean) {
    private var launcher: ActivityResultLauncher<String>? = null

    fun register(fragment: Fragment, callback: (Any?) -> Unit) {
        launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { callback(it) }
    }

    fun isGranted(fragment: Fragment): Boolean? {
        val permission = android.Manifest.permission.CAMERA
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == android.content.pm.PackageManager.PERMISSION_GRANTED) return true
        if (fragment.shouldShowRequestPermissionRationale(permission)) return false
        launcher?.launch(permission)
        return null
    }
}

/**
 * Written for TaggedHolder's kind 10 (registerPicker, onStateChanged) until TaggedHolder compiles:
 * attach registers the picker whose photo goes to the callback; onStateChanged opens it for images
 * (and videos where allowed).
 */
class PhotoSourcePicker(val kind: Int) : ChangeListener {
    private var launcher: ActivityResultLauncher<Intent>? = null

    fun attach(fragment: Fragment, callback: (Any?) -> Unit) {
        launcher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.data?.let { callback(it) }
        }
    }

    override fun onStateChanged(hostActivity: FragmentActivity, z: Boolean, includeVideos: Boolean) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        if (includeVideos) {
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        } else {
            intent.type = "image/*"
        }
        launcher?.launch(Intent.createChooser(intent, "Select source"))
    }
}

/**
 * Written: a screen opened over the album (the photo details, the partner screen), in the album's
 * container, back to the album. The album is a destination of the screen's navigation graph, whose
 * manager takes only its own destinations: the screen goes on the activity's manager (the same
 * container id), as its primary navigation fragment while shown, so that back closes it first.
 */
fun showOverAlbum(fragment: PhotoStepsAlbumFragment, screen: Fragment) {
    val tag = screen.javaClass.simpleName
    fragment.requireActivity().supportFragmentManager.beginTransaction()
        .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right)
        .add(fragment.id, screen, tag)
        .setPrimaryNavigationFragment(screen)
        .addToBackStack(tag)
        .commit()
}
