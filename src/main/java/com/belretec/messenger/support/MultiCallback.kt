/*
 * Routes callbacks from several interfaces to one target object, with a numeric type fixed at
 * construction choosing the branch. Fragment results either confirm deleting a photo, copy it into
 * an export directory and media-scan it, or pass a video-editor menu choice on. Boolean results
 * write a permission preference, then notify a callback or tick a notifications switch. The target
 * is cast on each call, so its class must match what the chosen branch expects or a
 * ClassCastException follows.
 */
package com.belretec.messenger.support

import android.content.Context
import android.content.ContextWrapper
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.appcompat.widget.SwitchCompat

import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsImage
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.newalbum.PhotoStepsNewAlbumActivity

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.Serializable

/**
 * Type selects the branch in a, d and m only; apply, b and attachCameraX ignore it and just cast
 * target.
 */
class MultiCallback(
    val type: Int,
    val target: Any?,
) : Dw, A2, wV, Tb1, oW, ba {

    /**
     * Every branch, including else, does the same thing: target is cast to iW and its invoke
     * receives value, so type has no effect on the result.
     */
    override fun a(value: Any?) {
        when (this.type) {
            0 -> (this.target as iW).invoke(value)
            1 -> (this.target as iW).invoke(value)
            2 -> (this.target as iW).invoke(value)
            3 -> (this.target as iW).invoke(value)
            4 -> (this.target as iW).invoke(value)
            5 -> (this.target as iW).invoke(value)
            6 -> (this.target as iW).invoke(value)
            9, 10, 11, 12, 13, 14 -> (this.target as iW).invoke(value)
            19 -> (this.target as iW).invoke(value)
            20 -> (this.target as iW).invoke(value)
            21 -> (this.target as iW).invoke(value)
            22 -> (this.target as iW).invoke(value)
            23 -> (this.target as iW).invoke(value)
            24 -> (this.target as iW).invoke(value)
            25 -> (this.target as iW).invoke(value)
            26 -> (this.target as iW).invoke(value)
            else -> (this.target as iW).invoke(value)
        }
    }

    /**
     * Ignores input and returns the j field of the target cast to Lm.
     */
    override fun apply(input: Any?): el0 {
        return (this.target as Lm).j
    }

    /**
     * Positions 0 and 1 pass the create-album and join-album strings to tab.c; any other position
     * leaves the tab untouched.
     */
    override fun b(tab: Qb1, position: Int) {
        val activity = this.target as PhotoStepsNewAlbumActivity
        when (position) {
            0 -> tab.c(activity.getString(R.string.norrifen_app_photosteps_album_create_album))
            1 -> tab.c(activity.getString(R.string.norrifen_app_photosteps_album_join_album))
        }
    }

    /**
     * Type 15 handles the photo-details menu and every other type the video-editor menu; in both,
     * a requestKey that differs from the menu fragment's qualified class name is ignored, and a
     * null qualified name is compared as an empty string.
     */
    override fun d(requestKey: String, result: Bundle) {
        when (this.type) {
            15 -> {
                val fragment = this.target as PhotoStepsPhotoDetailsFragment
                val expectedKey = PhotoStepsPhotoDetailsMenuFragment::class.qualifiedName
                if (requestKey == (expectedKey ?: "")) {
                    // The choice is read one way from API 33 upward and another below it; null or
                    // any unlisted value falls to the empty else branch.
                    val menuType: PhotoStepsPhotoDetailsMenuType? = if (Build.VERSION.SDK_INT >= 33) {
                        PhotoDetailsMenuReader.read(result) as PhotoStepsPhotoDetailsMenuType?
                    } else {
                        val serializable: Serializable? = result.getSerializable("PhotoStepsPhotoDetailsMenuFragmentData")
                        serializable as PhotoStepsPhotoDetailsMenuType
                    }
                    when (menuType) {
                        PhotoStepsPhotoDetailsMenuType.DELETE -> {
                            // Without a Context no confirmation dialog is shown.
                            val context: Context? = fragment.D()
                            if (context != null) {
                                val title = fragment.J(R.string.norrifen_app_photosteps_delete_image_alert_title)
                                val message = fragment.J(R.string.norrifen_app_photosteps_delete_image_alert_message)
                                val confirm = fragment.J(R.string.delete)
                                AlertDialogs.show(
                                    context,
                                    title,
                                    message,
                                    confirm,
                                    fragment.J(R.string.close),
                                    DialogDismissAction(0),
                                    PhotoDetailsAction(fragment, 1),
                                    R.drawable.delete_photo_steps_album
                                )
                            }
                        }

                        PhotoStepsPhotoDetailsMenuType.SAVE_TO_GALLERY -> {
                            // The result of mkdirs is not checked; if the directory still is
                            // missing, opening the output stream inside the try throws and is only
                            // printed.
                            val directory: File = PhotoStepsStorage.exportDirectory
                            if (!directory.exists()) {
                                directory.mkdirs()
                            }
                            // Pick the first free file name, trying at most 10000 indices
                            var index = 0
                            var file: File = PhotoStepsPhotoDetailsFragment.createExportFile(directory, 0)
                            // For example, if indices 0 and 1 exist the loop stops at 2; if all of
                            // 0 to 9999 exist it stops at 9999 on an existing file, which the copy
                            // then writes over.
                            while (file.exists() && index < 9999) {
                                index++
                                file = PhotoStepsPhotoDetailsFragment.createExportFile(directory, index)
                            }
                            try {
                                val context: Context? = fragment.D()
                                val fileInputStream: FileInputStream?
                                if (context != null) {
                                    val album: PhotoStepsAlbum? = fragment.getPhotoDetailsViewModel().album
                                    // Album id and image key fall back to empty strings when the
                                    // view model holds none.
                                    val id = album?.id ?: ""
                                    val image: PhotoStepsImage? = fragment.getPhotoDetailsViewModel().image
                                    val key = image?.key
                                    val uri: Uri? = PhotoStepsImageUris.getImageUri(context, id, key ?: "")
                                    // With no context or no URI, the input stays null and the
                                    // save is abandoned.
                                    fileInputStream = if (uri != null) {
                                        FileInputStream(UriFiles.toFile(uri))
                                    } else {
                                        null
                                    }
                                } else {
                                    fileInputStream = null
                                }
                                if (fileInputStream == null) return
                                // The nested use blocks close both streams even when the copy
                                // throws.
                                fileInputStream.use { input ->
                                    val fileOutputStream = FileOutputStream(file)
                                    fileOutputStream.use { StreamCopier.copy(input, it) }
                                }
                                // Runs only after the copy finished and both streams closed; a
                                // null MIME type array lets the scanner infer the type, and
                                // PhotoDetailsScanCallback is notified when scanning ends.
                                MediaScannerConnection.scanFile(
                                    fragment.D(), arrayOf(file.absolutePath), null,
                                    PhotoDetailsScanCallback(
                                        fragment,
                                        0
                                    )
                                )
                            } catch (e: Exception) {
                                // Failures while opening, copying or scanning are printed and not
                                // rethrown, so the export file may be left partly written.
                                e.printStackTrace()
                            }
                        }

                        else -> {}
                    }
                }
            }

            else -> {
                val fragment = this.target as PhotoStepsVideoEditorFragment
                val expectedKey = PhotoStepsVideoEditorMenuFragment::class.qualifiedName
                if (requestKey == (expectedKey ?: "")) {
                    // As in the photo branch, the API level decides how the choice is read;
                    // PRIMARY and SECONDARY map to true and false, anything else is ignored.
                    val menuType: PhotoStepsVideoEditorMenuType? = if (Build.VERSION.SDK_INT >= 33) {
                        VideoEditorMenuReader.read(result) as PhotoStepsVideoEditorMenuType?
                    } else {
                        val serializable: Serializable? = result.getSerializable("PhotoStepsVideoEditorMenuFragment")
                        serializable as PhotoStepsVideoEditorMenuType
                    }
                    when (menuType) {
                        PhotoStepsVideoEditorMenuType.PRIMARY -> fragment.onMenuOptionSelected(true)
                        PhotoStepsVideoEditorMenuType.SECONDARY -> fragment.onMenuOptionSelected(false)
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * value must be a Boolean or the cast throws; every branch stores true in its preference key
     * whatever status is, so the stored value does not reflect status.
     */
    override fun m(value: Any?) {
        val status = value as Boolean
        when (this.type) {
            7 -> {
                PreferenceStorage.put(true, "CAMERA_PERMISSION")
                // Type 7 needs target to be both a CameraPermissionCallback and an iW; status is
                // then passed to its invoke.
                val callback = this.target as CameraPermissionCallback
                (callback as iW).invoke(status)
            }

            // Type 8 tolerates a null target, in which case only the preference is written.
            8 -> {
                PreferenceStorage.put(true, "NOTIFICATIONS_PERMISSION_STATUS")
                (this.target as iW?)?.invoke(status)
            }

            else -> {
                // All other types expect a NotificationsSettingsFragment; true ticks the switch,
                // false leaves it as it was.
                val fragment = this.target as NotificationsSettingsFragment
                PreferenceStorage.put(true, "NOTIFICATIONS_PERMISSION_STATUS")
                if (status) {
                    (fragment.binding.notificationsSwitch as SwitchCompat).isChecked = true
                }
            }
        }
    }

    /**
     * Fixes type 7, routing m to the camera branch; the cast means callback must also be a
     * CameraPermissionCallback.
     */
    constructor(callback: iW) : this(7, callback as CameraPermissionCallback)

    /**
     * input must be an Lm; it is stored on the provider before tN1.b receives target as a
     * ContextWrapper, and that same provider is returned.
     */
    override fun attachCameraX(input: Any?): Any? {
        val cameraX = input as Lm
        val provider = androidx.camera.lifecycle.b.e
        provider.d = cameraX
        tN1.b(this.target as ContextWrapper)
        return provider
    }
}
