package com.belretec.messenger.support

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.VideoView
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsImage
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.jcodec.api.SequenceEncoder
import org.jcodec.common.model.ColorSpace
import org.jcodec.common.model.Picture
import java.io.File

/**
 * Written: the video editor's screen under the name PhotoStepsVideoEditorActivity and the tree's
 * video listeners give it. The tree's VideoFragment is another form of it that can't compile (the
 * OpenCV frame pipeline, ConfiguratorViews, VideoSource, VideoSettings, FrameWriter*, ThemeAdapter
 * and more are in no file); this one keeps its rules: the album's photos from the arguments (newest
 * first), the time-lapse made into the cache as "Acme Photo Steps <album>.mp4" (jcodec's H.264
 * encoder, each photo one frame at [FRAMES_PER_SECOND], 1600 x 1200 or 1200 x 1600 as the first
 * photo lies), the toolbar's left closing the editor and its right opening the menu, whose download
 * saves a copy to the pictures' Photo Steps folder and whose share sends it.
 */
class PhotoStepsVideoFragment : InjectedBaseFragment() {
    var album: PhotoStepsAlbum? = null
    var images: Array<PhotoStepsImage>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The menu sheet is shown on this fragment's child manager and answers there.
        childFragmentManager.setFragmentResultListener(PhotoStepsVideoEditorMenuFragment::class.simpleName ?: "", this) { _, result ->
            @Suppress("DEPRECATION")
            when (result.getSerializable("PhotoStepsVideoEditorMenuFragment")) {
                VideoTransferAction.DOWNLOAD_VIDEO -> exportVideo(true)
                VideoTransferAction.EXPORT_VIDEO -> exportVideo(false)
            }
        }
        return inflater.inflate(R.layout.photo_steps_video_editor_fragment, container, false)
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        album = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getSerializable("album", PhotoStepsAlbum::class.java)
        else arguments?.getSerializable("album") as? PhotoStepsAlbum
        images = (arguments?.getSerializable("ALBUM_IMAGES_LIST") as? Array<PhotoStepsImage>)?.reversedArray()
        getTempVideoFile().delete()
        val toolbar = view.findViewById<LilToolbar>(R.id.toolbar)
        toolbar.setTitleText(album?.name)
        toolbar.setLeftClickListener { activity?.finish() }
        toolbar.setRightClickListener {
            PhotoStepsVideoEditorMenuFragment().show(childFragmentManager, PhotoStepsVideoEditorMenuFragment::class.java.simpleName)
        }
        photoFiles().firstOrNull()?.let { view.findViewById<ImageView>(R.id.iv_video_preview).setImageBitmap(BitmapFactory.decodeFile(it.path)) }
        view.findViewById<ImageView>(R.id.iv_play_btn).setOnClickListener { withVideo { playPreview() } }
    }

    /** The album's photos as this device keeps them (PhotoStepsUriResolver), in the editor's order. */
    fun photoFiles(): List<File> = images.orEmpty().mapNotNull { image ->
        PhotoStepsUriResolver.resolve(requireContext(), album?.id.orEmpty(), image.key.orEmpty())?.path?.let(::File)
    }

    fun getTempVideoFile() = File(requireContext().cacheDir, "Acme Photo Steps ${album?.name ?: ""}.mp4")

    /** Runs [then] on the main thread once the video is made (at once when it already is). */
    private fun withVideo(then: () -> Unit) {
        if (getTempVideoFile().exists()) return then()
        val photos = photoFiles()
        val target = getTempVideoFile()
        viewLifecycleOwner.lifecycleScope.launch {
            if (withContext(Dispatchers.IO) { encoding.withLock { target.exists() || makeVideo(photos, target) } }) then()
        }
    }

    fun playPreview() {
        val video = requireView().findViewById<VideoView>(R.id.video)
        video.setVideoURI(Uri.fromFile(getTempVideoFile()))
        video.start()
    }

    fun exportVideo(saveToGallery: Boolean) = withVideo { shareOrSaveVideo(saveToGallery) }

    fun shareOrSaveVideo(saveToGallery: Boolean) {
        if (!saveToGallery) {
            val intent = Intent(Intent.ACTION_SEND)
            val uri = FileProvider.getUriForFile(requireContext(), "com.norrifen.app.android.lillydoonamesfinderapp.fileprovider", getTempVideoFile())
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.type = "video/mp4"
            context?.startActivity(intent)
            return
        }
        val exportDir = PhotoExportPaths.directory
        if (!exportDir.exists()) exportDir.mkdirs()
        val prefix = "Acme Photo Steps ${album?.name ?: ""}"
        // The first free name: "<prefix>.mp4", then "<prefix>_001.mp4" and on, up to 998.
        var index = 0
        var exportFile = buildExportFile(exportDir, prefix, "mp4", 0)
        while (exportFile.exists() && index < 998) {
            index++
            exportFile = buildExportFile(exportDir, prefix, "mp4", index)
        }
        getTempVideoFile().copyTo(exportFile, overwrite = true)
        MediaScannerConnection.scanFile(activity, arrayOf(exportFile.absolutePath), null, null)
    }

    companion object {
        const val FRAMES_PER_SECOND = 2

        private val encoding = Mutex()

        @JvmStatic
        fun buildExportFile(dir: File, name: String, ext: String, index: Int) =
            File(dir, "$name${if (index == 0) "" else "_${String.format("%03d", index)}"}.$ext")

        /** Encodes each photo that decodes as one frame of [target]; false (and no file) when none does. */
        fun makeVideo(photos: List<File>, target: File): Boolean {
            val first = photos.asSequence().map { BitmapFactory.Options().apply { inJustDecodeBounds = true; BitmapFactory.decodeFile(it.path, this) } }
                .firstOrNull { it.outWidth > 0 && it.outHeight > 0 } ?: return false
            val landscape = first.outWidth >= first.outHeight
            val width = if (landscape) 1600 else 1200
            val height = if (landscape) 1200 else 1600
            val partial = File(target.path + ".tmp")
            val encoder = SequenceEncoder.createSequenceEncoder(partial, FRAMES_PER_SECOND)
            photos.forEach { photo ->
                decodeScaled(photo, width, height)?.let { encoder.encodeNativeFrame(frameOf(it, width, height)); it.recycle() }
            }
            encoder.finish()
            return partial.renameTo(target)
        }

        private fun decodeScaled(photo: File, width: Int, height: Int): Bitmap? {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(photo.path, bounds)
            var sample = 1
            while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) sample *= 2
            return BitmapFactory.decodeFile(photo.path, BitmapFactory.Options().apply { inSampleSize = sample })
        }

        /** The photo scaled to fill the frame, centred and cropped, as jcodec's RGB picture. */
        private fun frameOf(photo: Bitmap, width: Int, height: Int): Picture {
            val frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val scale = maxOf(width.toFloat() / photo.width, height.toFloat() / photo.height)
            val matrix = Matrix().apply {
                postScale(scale, scale)
                postTranslate((width - photo.width * scale) / 2, (height - photo.height * scale) / 2)
            }
            Canvas(frame).drawBitmap(photo, matrix, null)
            val pixels = IntArray(width * height)
            frame.getPixels(pixels, 0, width, 0, 0, width, height)
            val picture = Picture.create(width, height, ColorSpace.RGB)
            val rgb = picture.getPlaneData(0)
            pixels.forEachIndexed { i, pixel ->
                rgb[3 * i] = ((pixel shr 16 and 255) - 128).toByte()
                rgb[3 * i + 1] = ((pixel shr 8 and 255) - 128).toByte()
                rgb[3 * i + 2] = ((pixel and 255) - 128).toByte()
            }
            return picture
        }
    }
}
