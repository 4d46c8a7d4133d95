/*
 * Turns an album's images into a video at a user-chosen frame rate, then previews it, shares it or
 * saves it to an export directory. onCreateView binds the layout's views and resets export state,
 * and onViewCreated reads the album and images from the arguments and wires the listeners.
 * setVideoSource stores a VideoSource and builds a still preview by drawing a snapshot of the
 * overlay layout on top of a decoded frame. prepareEncoding builds an options map and compares it
 * with previousSettings to decide whether the cached mp4 can be reused or a coroutine must
 * re-encode it. playPreview, exportVideo and shareOrSaveVideo all work on that one temp file in
 * the cache directory, whose name comes from the album name.
 */
package com.belretec.messenger.support

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsImage
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.util.uicomponents.RotateZoomImageView

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.LinkedHashMap

import org.opencv.android.Utils
import org.opencv.core.Mat

class VideoFragment : InjectedBaseFragment() {
    lateinit var binding: ConfiguratorViews
    private var videoSource: VideoSource? = null
    var previousSettings: TypedWrapper? = null
    val exportLock = ContentWallTracker(2)

    /**
     * Replaced with a freshly decoded frame each time setVideoSource receives a new source.
     */
    var previewFrame: Mat = Mat()
    val blankFrame = Mat()
    lateinit var settings: VideoSettings
    var album: PhotoStepsAlbum? = null
    var images: Array<PhotoStepsImage>? = null

    /**
     * Both caches are recycled whenever setVideoSource installs a new source.
     */
    val sizeCache = ContextLifecycle()
    val thumbnailCache = ContextLifecycle()

    /**
     * Registered on the frame-rate seek bar in onCreateView.
     */
    val seekListener = SeekListener(this, 0)

    companion object {
        // Argument keys read through getSerializable in onViewCreated below API 33.
        const val ALBUM = "album"
        const val ALBUM_IMAGES = "ALBUM_IMAGES_LIST"

        @JvmStatic
        fun deleteTempVideo(fragment: VideoFragment) {
            try {
                if (fragment.getTempVideoFile().exists())
                    fragment.getTempVideoFile().delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        @JvmStatic
        fun buildExportFile(dir: File, name: String, ext: String, index: Int) = File(
            dir,
            "$name${if (index == 0) "" else "_${String.format("%03d", index)}"}.$ext"
        )
    }

    /**
     * Deletes the temp video, drops the source and refreshes the controls, so the seek bar and
     * play button end up disabled; it reads binding, so it must run after binding is assigned.
     */
    fun resetExport(): Unit {
        try {
            if (getTempVideoFile().exists())
                getTempVideoFile().delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        videoSource = null
        updateControls()
    }

    /**
     * The writer is wrapped in FrameWriterWrapper(FrameWriterImpl(width, height, ...)) and kept in
     * a ResultHolder so the FrameCallback can reach it. Sizes come from the WIDTH and HEIGHT
     * options. Returns false when the busy dialog was dismissed, which counts as cancelled; a null
     * dialog counts as not cancelled.
     */
    fun renderFrames(options: TypedWrapper, source: VideoSource, writer: FrameWriter) : Boolean {
        val width = options.getIntegerOrDefault("WIDTH")
        val height = options.getIntegerOrDefault("HEIGHT")
        val writerRef = ResultHolder()
        writerRef.value = writer
        writerRef.value = FrameWriterWrapper(FrameWriterImpl(width, height, writer as FrameWriter))
        val onStart = RenderStartAction.INSTANCE
        // On the main thread the start action runs at once; from any other thread it is only
        // posted, so it may run after encoding has begun.
        if (Looper.getMainLooper().isCurrentThread) {
            onStart.invoke()
        } else {
            val hostActivity: Activity = BusyDialogFragment.activity
            hostActivity.runOnUiThread(MainThreadRunnable(onStart, 0))
        }
        (writerRef.value as FrameWriter).start()
        // The overlay is captured at its current laid-out size, and the video view's own size is
        // passed alongside it.
        source.encodeFrames( captureBitmap(binding.videoOverlay as RelativeLayout,
                (this.binding.videoOverlay as RelativeLayout).width, (this.binding.videoOverlay as RelativeLayout).height), (this.binding.video as VideoView).width, (this.binding.video as VideoView).height,
            FrameCallback(1, writerRef))
        // Cancellation is checked only after encodeFrames returns, so a dismissal does not cut
        // encoding short here.
        val dialog = BusyDialogFragment.current
        val cancelled = dialog?.dismissed ?: false
        (writerRef.value as FrameWriter).finish(cancelled)
        return !cancelled
    }

    /**
     * Gives one file per album name in the cache dir; a null album leaves the name part empty, and
     * requireContext throws if the fragment is detached.
     */
    fun getTempVideoFile() = File(
        requireContext().cacheDir,
        "Acme Photo Steps ${album?.getName() ?: ""}.mp4"
    )

    /**
     * Draws the view into a width×height ARGB bitmap after forcing a layout at its layout-params
     * size, then crops to the overlay's measured size. Bitmap.createBitmap throws if width or
     * height is 0 or if the crop exceeds the drawn bitmap.
     */
    fun captureBitmap(view: View, width: Int, height: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.layout(0, 0, view.layoutParams.width, view.layoutParams.height)
        view.draw(canvas)
        return Bitmap.createBitmap(bitmap, 0, 0, (this.binding.videoOverlay as RelativeLayout).measuredWidth, (this.binding.videoOverlay as RelativeLayout).measuredHeight)
    }

    fun shareOrSaveVideo(saveToGallery : Boolean){
        if(!saveToGallery) {
            val intent = Intent(Intent.ACTION_SEND)
            val uri = FileProvider.getUriForFile(
                requireContext(),
                "com.norrifen.app.android.lillydoonamesfinderapp.fileprovider", getTempVideoFile()
            )
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.type = "video/mp4"
            // If the fragment has no context, nothing is sent.
            context?.startActivity(intent)
        } else {
            // save a copy into the export directory
            val prefix = "Acme Photo Steps ${album?.getName() ?: ""}"

            // Thrown outside the try block, so with no source the exception reaches the caller
            // instead of the toast.
            val source = this.videoSource ?: throw FileNotFoundException()
            val exportDir = VideoSettings.exportDir
            if (!exportDir.exists())
                exportDir.mkdirs()
            var exportFile = buildExportFile(exportDir, prefix ?: source.name!!, "mp4", 0)
            // pick the first free numbered name, at most up to index 998
            var index = 0
            // Stops at the first free name, e.g. with Trip.mp4 and Trip_001.mp4 present it picks
            // Trip_002.mp4; once index reaches 998 that name is used even if it exists, and
            // FileOutputStream truncates it.
            while (exportFile.exists() && index < 998) {
                index++
                exportFile = buildExportFile(exportDir, prefix ?: source.name!!, "mp4", index)
            }
            try {
                // Any failure while copying or scanning is printed and reported with a short
                // toast.
                FileInputStream(getTempVideoFile()).use { input ->
                    FileOutputStream(exportFile).use { output -> StreamCopier.copy(input, output) }
                }
                // Registering the copy with the media scanner makes it visible to gallery apps.
                MediaScannerConnection.scanFile(
                    activity, arrayOf(exportFile.absolutePath), null, MediaScanCallback(this,
                    2))
            } catch (e: Exception){
                e.printStackTrace()
                Toast.makeText(activity, "Failed !", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Logs the event, then asks prepareEncoding for an up-to-date temp file. A false result means
     * the cached file matches and it is shared or saved at once; otherwise the callback carrying
     * saveToGallery goes to the encoder. With no source nothing happens.
     */
    fun exportVideo(saveToGallery: Boolean) {
        EventTracker.trackEvent(
            "ps_did_export_video",
            "EVENT_TOKEN",
            EventTracker.getUserParams()
        )
        if (!prepareEncoding(true, FunctionCallback(this, saveToGallery, 1))) {
            shareOrSaveVideo(saveToGallery)
        }
    }

    /**
     * Clearing previousSettings first makes the next prepareEncoding treat the settings as fully
     * changed (difference 2), so the temp file is never reused across sources.
     */
    fun setVideoSource(source: VideoSource) {
        previousSettings = null
        sizeCache.recycle()
        thumbnailCache.recycle()
        videoSource = source
        (binding.frameRateSeekBar as SeekBar).progress = 1
        previewFrame.f()
        val frameRef = ResultHolder()
        frameRef.value = Mat()
        // encodeFrames runs with no overlay or sizes, and the frame is read back from the holder
        // as a Mat.
        source.encodeFrames(
            null,
            null,
            null,
            FrameCallback(0, frameRef)
        )
        previewFrame = frameRef.value as Mat
        blankFrame.f()
        updateControls()

        videoSource?.let { current ->
            val mat = run {
                val p = ResultHolder()
                p.value = Mat()
                current.encodeFrames(
                    null,
                    null,
                    null,
                    FrameCallback(0, p)
                )
                 p.value as Mat?
            }
            // Composites the decoded frame with a snapshot of the overlay so the preview image
            // shows both before any video exists.
            if (mat != null) {
                val bitmap = Bitmap.createBitmap(mat.b(), mat.g(), Bitmap.Config.ARGB_8888)
                Utils.b(bitmap, mat)
                val bitmap2 = captureBitmap(binding.videoOverlay as RelativeLayout,
                    (this.binding.videoOverlay as RelativeLayout).width, (this.binding.videoOverlay as RelativeLayout).height)

                ScreenMetrics.getScreenWidth(requireContext())

                val metrics = DisplayMetrics()
                (ContextUnwrapper.unwrap(requireContext()) as? Activity)?.windowManager?.defaultDisplay?.getMetrics(
                    metrics
                )
                val bitmapCombined = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                val canvas2 = Canvas(bitmapCombined)
                canvas2.drawBitmap(bitmap, 0F, 0F, null)
                // scale the overlay to the frame's width
                val scale = bitmap.width.toFloat() / bitmap2.width
                val matrix2 = Matrix()
                matrix2.postScale(scale,scale)
                canvas2.drawBitmap(bitmap2, matrix2,null)

                bitmap.recycle()
                (binding.videoPreview as ImageView).setImageBitmap(bitmapCombined)
                bitmap.recycle()
                bitmap2.recycle()
            }
        }
    }


    /**
     * The seek bar and play button are enabled only when a source exists, and the fps label shows
     * seek-bar progress + 1. Clearing the video URI means playPreview has to set it again before
     * playing.
     */
    fun updateControls() {
        val source = this.videoSource
        val hasSource = source != null
        (binding.frameRateSeekBar as SeekBar).isEnabled = hasSource
        val string = getString(
            R.string.norrifen_app_photosteps_video_fps,
            (binding.frameRateSeekBar as SeekBar).progress + 1
        )
        (binding.fpsValue as TextView).text = string
        if (source != null) {
            println("Width - ${source.width} x Height - ${source.height}, Frames - 30 FPS, Name - ${source.name}")
        }
        if (hasSource) getTempVideoFile().exists()
        (binding.playButton as ImageView).isEnabled = hasSource
        (binding.video as VideoView).setVideoURI(null)
    }

    /**
     * Registers for results from the editor menu fragment, inflates the layout and resolves every
     * required child. It then builds the binding and settings, attaches the video and seek-bar
     * listeners and resets export state.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        parentFragmentManager.setFragmentResultListener((PhotoStepsVideoEditorMenuFragment::class.simpleName ?: ""), this, MultiCallback(18, this))
        // Inflated without a parent, so the root's layout_ attributes are not applied at this
        // point.
        val inflate = inflater.inflate(R.layout.photo_steps_video_editor_fragment, null, false)
        // every child of the layout is required; the first missing one is reported by name
        fun <T : View> requireChild(id: Int): T =
            findViewInChildren<T>(inflate, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))
        val icon = requireChild<RotateZoomImageView>(R.id.iv_icon1)
        val pauseButton = requireChild<ImageView>(R.id.iv_pause_btn)
        val playButton = requireChild<ImageView>(R.id.iv_play_btn)
        val videoPreview = requireChild<ImageView>(R.id.iv_video_preview)
        val themesList = requireChild<RecyclerView>(R.id.rv_themes)
        val frameRateSeekBar = requireChild<SeekBar>(R.id.seekbar_frame_rate)
        val toolbar = requireChild<LilToolbar>(R.id.toolbar)
        // These two labels are only checked for presence and are not kept in the binding.
        requireChild<TextView>(R.id.tv_fps_max)
        requireChild<TextView>(R.id.tv_fps_min)
        val fpsValue = requireChild<TextView>(R.id.tv_fps_value)
        val video = requireChild<VideoView>(R.id.video)
        val videoOverlay = requireChild<RelativeLayout>(R.id.videoOverlay)
        binding = ConfiguratorViews(
            inflate as ConstraintLayout,
            icon,
            pauseButton,
            playButton,
            videoPreview,
            themesList,
            frameRateSeekBar,
            toolbar,
            fpsValue,
            video,
            videoOverlay
        )
        settings = VideoSettings(requireActivity())
        (binding.video as VideoView).setOnPreparedListener(VideoPreparedListener())
        (binding.frameRateSeekBar as SeekBar).setOnSeekBarChangeListener(seekListener)
        // Must follow the binding assignment because resetExport calls updateControls.
        resetExport()
        return binding.root as ConstraintLayout
    }

    /**
     * Returns false only when the temp file exists and the new options match previousSettings
     * (difference 0), meaning the file can be used as is. Returns true with no source, and returns
     * true when encoding is needed, whether or not startEncoding launched it.
     */
    fun prepareEncoding(startEncoding : Boolean, onEncoded: EncodingCallback?): Boolean {
        val source = videoSource
        if(source==null) return true;
        (binding.video as VideoView).pause()
        (binding.video as VideoView).setVideoURI(null)
        val options = TypedWrapper(1)
        val values = options.value as LinkedHashMap<String, Any>
        values["H265"] = 1
        values["CROP"] = 1
        values["SPEED"] = 1
        values["ALIGN"] = -1
        // The effect is picked at random on every call.
        values["EFFECT"] = RandomPicker.pick(VideoEffect.values()).ordinal
        values["EFFECT-SIZE"] = 0
        values["DURATION"] = 10
        values["FPS"] = run {
            // Seek-bar progress indexes frameRates directly, so its range must stay within that
            // array.
            val fps = VideoSettings.frameRates[(binding.frameRateSeekBar as SeekBar).progress]
            fps
        }
        val sourceHeight = source.height
        // Square or wider sources count as landscape: 1920×1080 gives 1600×1200 and 1080×1920
        // gives 1200×1600.
        val orientation = if (source.width >= sourceHeight) 1 else 2

        values["WIDTH"] = if (orientation == 1) 1600 else 1200
        values["HEIGHT"] = if (orientation == 1) 1200 else 1600
        // 0: same settings as the last export, 1: minor change, 2: full re-encode needed
        val difference: Int
        val previous: TypedWrapper? = previousSettings
        // The options are compared in both directions. Either direction returning 2 gives 2,
        // neither returning 1 or 2 gives 0, and anything else gives 1.
        if (previous != null) {
            val previousValues = previous.value as LinkedHashMap<String, Any>
            val forwardDiff = SettingsComparator.compare(values, previousValues)
            if (2 != forwardDiff) {
                val backwardDiff = SettingsComparator.compare(previousValues, values)
                difference = if (2 != backwardDiff) {
                    if (1 != forwardDiff && 1 != backwardDiff) 0 else 1
                } else {
                    2
                }
            } else {
                difference = 2
            }
        } else {
            difference = 2
        }

        if (getTempVideoFile().exists() && difference == 0) {
            return false
        }
        // With startEncoding false nothing is launched, yet true is still returned, so
        // playPreview(false) simply stops.
        if (startEncoding) {
            val scope =
                CoroutineScopes.global
            // The two branches differ only in the numbers passed to VideoFrameRateRewriter and
            // RefreshProgressSuspend.
            if (1 == difference) {
                val rewriter = VideoFrameRateRewriter(this, options, onEncoded, 0)
                (binding.video as VideoView).pause()
                (binding.video as VideoView).setVideoURI(null)
                CoroutineLauncher.launch(scope, Defaults4.primaryDefault, null, RefreshProgressSuspend(-1, this,
                   rewriter, null), 2)
            } else {
                val rewriter = VideoFrameRateRewriter(this, options, onEncoded, 1)
                (binding.video as VideoView).pause()
                (binding.video as VideoView).setVideoURI(null)
                CoroutineLauncher.launch(scope, Defaults4.primaryDefault, null, RefreshProgressSuspend(0,
                    this, rewriter, null), 2)
            }
        }
        return true
    }

    /**
     * Plays the temp file only when prepareEncoding reports it reusable; any encoding started here
     * gets no callback, so playback waits for a later call.
     */
    fun playPreview(startEncoding: Boolean) {
        if (prepareEncoding(startEncoding,null)) return
        (binding.video as VideoView).setVideoURI(Uri.fromFile(getTempVideoFile()))
        (binding.video as VideoView).start()
    }

    /**
     * From API 33 the album and images are read through BundleExtras, and earlier through
     * getSerializable with the keys above; null arguments leave both null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        album = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
               BundleExtras.getAlbumFromBundle(it)
            }
            else {
                it.getSerializable(ALBUM) as? PhotoStepsAlbum
            }
        }
        images = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                BundleExtras.getAlbumImages(it)
            } else {
                it.getSerializable(ALBUM_IMAGES) as? Array<PhotoStepsImage>
            }
        }?.let {
            // Non-empty image arrays are reversed before use.
            if (it.isEmpty()) it else it.reversedArray()
        }


        (this.binding.videoOverlay as RelativeLayout).post(AlbumShareRunnable(this, 0))

        (this.binding.playButton as ImageView).setOnClickListener(VideoPlayerClickListener(this, 0))
        (this.binding.pauseButton as ImageView).setOnClickListener( VideoPlayerClickListener(this, 1))
        (this.binding.toolbar as LilToolbar).setRightClickListener(DialogActionFunction(this, 1))
        (this.binding.toolbar as LilToolbar).setLeftClickListener(VideoPlayerClickListener(this, 2))
        (this.binding.themesList as RecyclerView).adapter = ThemeAdapter(TaskLambda(2, this))
                .also {
                    // The theme list always offers these four themes in this order.
                    it.submitList(listOf(PhotoStepImage.FLOWER, PhotoStepImage.WHALE, PhotoStepImage.SPACE, PhotoStepImage.CELEBRATION))
                }
        (this.binding.video as VideoView).setOnCompletionListener(VideoCompletionListener(this))
        (this.binding.video as VideoView).setOnInfoListener(VideoInfoListener(this))
        (this.binding.video as VideoView).post(AlbumShareRunnable(this, 1))
    }
}
